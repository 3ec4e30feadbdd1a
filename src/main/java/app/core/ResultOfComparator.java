/*
 * Comparator that orders values by mapping each one through a function and comparing the results
 * with another comparator. Both parts are fixed at construction. They also decide equality and
 * hashing, and they make up the text form, which reads like ordering.onResultOf(function).
 */
package app.core;

import java.io.Serializable;

final class ResultOfComparator<F, T> extends ComparatorBase<F> implements Serializable {
   final Transform<F, ? extends T> function;
   final ComparatorBase<T> ordering;

   ResultOfComparator(Transform<F, ? extends T> function, ComparatorBase<T> ordering) {
      this.function = Preconditions2.checkNotNull(function);
      this.ordering = Preconditions2.checkNotNull(ordering);
   }

   @Override
   public int compare(F left, F right) {
      // The function runs once per argument on every compare call, so it must give consistent
      // results for the same input for the ordering to stay stable.
      return this.ordering.compare(this.function.apply(left), this.function.apply(right));
   }

   @Override
   public boolean equals(Object object) {
      if(object == this) {
         return true;
      } else if(object instanceof ResultOfComparator) {
         ResultOfComparator other = (ResultOfComparator)object;
         // The raw cast ignores type arguments. Two instances match when both their functions and
         // their orderings are equal by their own equals().
         return this.function.equals(other.function) && this.ordering.equals(other.ordering);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return HashHelper.hashOf(this.function, this.ordering);
   }

   @Override
   public String toString() {
      String orderingText = String.valueOf(this.ordering);
      String functionText = String.valueOf(this.function);
      // The capacity adds 13 for the fixed text: 12 characters for ".onResultOf(" plus 1 for ")".
      StringBuilder builder = new StringBuilder(orderingText.length() + 13 + functionText.length());
      builder.append(orderingText);
      builder.append(".onResultOf(");
      builder.append(functionText);
      builder.append(")");
      return builder.toString();
   }
}
