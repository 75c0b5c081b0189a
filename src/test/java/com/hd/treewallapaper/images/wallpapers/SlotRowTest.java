/*
 * Checks how a beastality fills its eight fields from one comma-separated line: six whole numbers,
 * then a network and a unit id. A line with too few fields, or with any number that does not
 * parse, leaves every field zero or empty, and a step under one becomes one.
 */
package com.hd.treewallapaper.images.wallpapers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SlotRowTest {
    private static void assertEmpty(beastality row) {
        assertEquals(0, row.showCap + row.clickCap + row.limit + row.offset + row.step + row.weight);
        assertEquals("", row.network + row.unitId);
    }

    @Test
    public void aValidRowFillsTheFieldsInOrderWithoutSpaces() {
        // Each field is trimmed, and the network also loses its inner space and is lowercased,
        // while the unit id keeps its case.
        beastality row = new beastality(" 5, 2 ,40,3,4,7, Google Ads ,ca-app-pub-1/2 ");
        assertEquals(5, row.showCap);
        assertEquals(2, row.clickCap);
        assertEquals(40, row.limit);
        assertEquals(3, row.offset);
        assertEquals(4, row.step);
        assertEquals(7, row.weight);
        assertEquals("googleads", row.network);
        assertEquals("ca-app-pub-1/2", row.unitId);
    }

    @Test
    public void aShortRowOrANonNumericCapLeavesTheRowEmpty() {
        assertEmpty(new beastality("5,2,40,3,4,7,google"));
        assertEmpty(new beastality(""));
        assertEmpty(new beastality("5,x,40,3,4,7,google,id"));
        // A decimal such as 4.5 fails just as letters do.
        assertEmpty(new beastality("5,2,4.5,3,4,7,google,id"));
        assertEmpty(new beastality("5,2,40, ,4,7,google,id"));
        assertEmpty(new beastality("5,2,40,a,4,7,google,id"));
        assertEmpty(new beastality("5,2,40,3,b,7,google,id"));
        assertEmpty(new beastality("5,2,40,3,4,c,google,id"));
    }

    @Test
    public void aStepBelowOneBecomesOne() {
        assertEquals(1, new beastality("5,2,40,3,0,7,google,id").step);
        assertEquals(1, new beastality("5,2,40,3,-4,7,google,id").step);
    }
}
