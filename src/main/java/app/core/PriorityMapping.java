/*
 * Keeps a fixed two-way mapping between PriorityLevel values and the ints 0, 1 and 2. The static
 * initializer fills the enum-to-int HashMap and then copies each pair into a SparseArray keyed by
 * int, so both lookups come from one table. toValue throws IllegalStateException for an unmapped
 * level, including null, and fromValue throws IllegalArgumentException for any int other than 0, 1
 * or 2.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

/** Maps {@link PriorityLevel} values to integers and back. */
public final class PriorityMapping {
  private static SparseArray<PriorityLevel> valueByPriority = new SparseArray();

  private static HashMap<PriorityLevel, Integer> priorityByValue;

  static
  {
    priorityByValue = new HashMap();
    priorityByValue.put(PriorityLevel.DEFAULT, Integer.valueOf(0));
    priorityByValue.put(PriorityLevel.VERY_LOW, Integer.valueOf(1));
    priorityByValue.put(PriorityLevel.HIGHEST, Integer.valueOf(2));

    Iterator iterator = priorityByValue.keySet().iterator();
    while (iterator.hasNext())
    {
      PriorityLevel priority = (PriorityLevel)iterator.next();
      valueByPriority.append(priorityByValue.get(priority).intValue(), priority);
    }
  }

  public static int toValue(PriorityLevel priority)
  {
    Integer value = priorityByValue.get(priority);
    if (value != null) {
      return value.intValue();
    }
    throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
  }

  public static PriorityLevel fromValue(int value)
  {
    PriorityLevel priority = valueByPriority.get(value);
    if (priority != null) {
      return priority;
    }
    throw new IllegalArgumentException("Unknown Priority for value " + value);
  }
}
