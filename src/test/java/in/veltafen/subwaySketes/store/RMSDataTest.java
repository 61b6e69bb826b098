/*
 * Checks that RMSData keeps the high score and the classic coin total in the emulated record
 * stores, and reads zero where a record is absent or cannot be parsed. Both tests share the store
 * state that Phone.start sets up once for the class.
 */
package in.veltafen.subwaySketes.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.veltafen.subwaySketes.Phone;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class RMSDataTest {

    @BeforeClass
    public static void start() throws Exception {
        Phone.start();
    }

    @Test
    public void highScoreAndCoinTotalAreKeptInTheRecordStore() {
        assertEquals(0, RMSData.getScore());
        assertEquals(0, RMSData.getClassicGameTotalCoins());
        RMSData.setScore(4321);
        RMSData.setClassicGameTotalCoins(2500);
        // A score past the int range shows that the score is held as a long, and that a second set
        // overwrites the first.
        RMSData.setScore(9876543210L);
        assertEquals(9876543210L, RMSData.getScore());
        assertEquals(2500, RMSData.getClassicGameTotalCoins());
        // The score and the coin total each live in a store of their own.
        assertEquals(2, RecordStore.listRecordStores().length);
    }

    @Test
    public void anUnreadableRecordReadsZero() throws Exception {
        RMSData.setScore(5);
        String[] names = RecordStore.listRecordStores();
        assertTrue(names.length > 0);
        for (int i = 0; i < names.length; i++) {
            RecordStore store = RecordStore.openRecordStore(names[i], false);
            // Record 1 of every store becomes the single byte 'x', which getScore cannot parse.
            store.setRecord(1, new byte[] {'x'}, 0, 1);
            store.closeRecordStore();
        }
        assertEquals(0, RMSData.getScore());
        // Deletes every store so that no test that runs later sees the corrupted records.
        for (int i = 0; i < names.length; i++) RecordStore.deleteRecordStore(names[i]);
    }
}
