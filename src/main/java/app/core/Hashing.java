package app.core;

final class Hashing {
  static int hash(Object o) {
    // Null hashes to 0 before smearing.
    return smear((o == null) ? 0 : o.hashCode());
  }

  /**
   * A sizing function for hash table implementations. The table size is a power of 2 based on
   * the expected number of elements.
   *
   * @param expectedSize the total size of the set for which we want to calculate the table size
   * @param loadFactor the load factor, the ratio of filled to total slots in the table
   */
  static int tableSize(int expectedSize, double loadFactor) {
    // Expected sizes below 2 are treated as 2.
    int actualCapacity = 2;
    expectedSize = Math.max(expectedSize, 2);
    int possibleCapacity = Integer.highestOneBit(expectedSize);
    // Take the next power of 2 when the expected size exceeds the load-factor-scaled capacity.
    if (expectedSize > (int) (loadFactor * possibleCapacity)) {
      actualCapacity = possibleCapacity << 1;
      // Doubling 1 << 30 overflows to negative, so the size is capped at 2^30.
      if (actualCapacity <= 0) {
        actualCapacity = 1 << 30;
      }
    } else {
      actualCapacity = possibleCapacity;
    }
    return actualCapacity;
  }

  // Scrambles the hash bits with the Murmur3 mixing constants.
  static int smear(int hashCode) {
    return (int) (Integer.rotateLeft((int) (0xcc9e2d51L * hashCode), 15) * 461845907L);
  }
}
