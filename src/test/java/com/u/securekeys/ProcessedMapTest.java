/*
 * Checks that ProcessedMap.retrieve returns three entries, and that clearing one returned map
 * leaves the next call's map whole.
 */
package com.u.securekeys;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import org.junit.Test;

public class ProcessedMapTest {
    @Test
    public void eachCallGivesANewMapWithTheThreeEntries() {
        HashMap first = ProcessedMap.retrieve();
        assertEquals(3, first.size());
        first.clear();
        assertEquals(3, ProcessedMap.retrieve().size());
    }
}
