package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

/** Maps {@link PriorityLevel} values to integers and back. */
public final class PriorityMapping {
  /**
   * This is the reverse lookup and is filled from priorityByValue in the static block.
   */
  private static SparseArray<PriorityLevel> valueByPriority = new SparseArray();

  private static HashMap<PriorityLevel, Integer> priorityByValue;

  static
  {
    priorityByValue = new HashMap();
    // Values must stay unique; a duplicate would overwrite an earlier reverse entry.
    priorityByValue.put(PriorityLevel.DEFAULT, Integer.valueOf(0));
    priorityByValue.put(PriorityLevel.VERY_LOW, Integer.valueOf(1));
    priorityByValue.put(PriorityLevel.HIGHEST, Integer.valueOf(2));

    Iterator localIterator = priorityByValue.keySet().iterator();
    while (localIterator.hasNext())
    {
      PriorityLevel localPriority = (PriorityLevel)localIterator.next();
      valueByPriority.append(((Integer)priorityByValue.get(localPriority)).intValue(), localPriority);
    }
  }

  public static int toValue(PriorityLevel paramPriority)
  {
    Integer localInteger = (Integer)priorityByValue.get(paramPriority);
    if (localInteger != null) {
      return localInteger.intValue();
    }
    // This happens only for a PriorityLevel constant left out of the table above.
    throw new IllegalStateException("PriorityMapping is missing known Priority value " + paramPriority);
  }

  public static PriorityLevel fromValue(int paramInt)
  {
    PriorityLevel localPriority = (PriorityLevel)valueByPriority.get(paramInt);
    if (localPriority != null) {
      return localPriority;
    }
    // Any int outside 0..2 throws, for example fromValue(5).
    throw new IllegalArgumentException("Unknown Priority for value " + paramInt);
  }
}
