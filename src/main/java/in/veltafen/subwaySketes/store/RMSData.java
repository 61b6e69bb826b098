package in.veltafen.subwaySketes.store;

import javax.microedition.rms.RecordStore;

/**
 * The game's saved data in the phone's record store: the high score and the saved coin total.
 * Each value has a record store of its own holding one record, its decimal text. A value that was
 * never stored reads 0, and a record-store failure is printed and read as 0.
 */
public class RMSData {

	private static final String SCORE = "score";
	private static final String TOTAL_COINS = "classicGameTotalCoins";

	public static long getScore() {
		return read(SCORE);
	}

	public static void setScore(long score) {
		write(SCORE, score);
	}

	public static long getClassicGameTotalCoins() {
		return read(TOTAL_COINS);
	}

	public static void setClassicGameTotalCoins(long coins) {
		write(TOTAL_COINS, coins);
	}

	private static long read(String name) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() == 0) return 0;
				return Long.parseLong(new String(store.getRecord(1)));
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private static void write(String name, long value) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				byte[] data = String.valueOf(value).getBytes();
				if (store.getNumRecords() == 0) {
					store.addRecord(data, 0, data.length);
				} else {
					store.setRecord(1, data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
