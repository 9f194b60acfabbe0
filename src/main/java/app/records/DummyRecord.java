/*
 * Base for placeholder records that cannot be written: asking for the size always throws,
 * serialize throws unless a subclass overrides it, and the sid is -1.
 */
package app.records;

import com.prilaria.render.office.fc.hssf.record.Record;
import com.prilaria.render.office.fc.hssf.record.RecordFormatException;

public abstract class DummyRecord extends Record {

	@Override
	public final int getRecordSize() {
		throw new RecordFormatException("Cannot serialize a dummy record");
	}
	@Override
	public final short getSid() {
		return -1;
	}
	@Override
	public int serialize(int offset, byte[] data) {
		throw new RecordFormatException("Cannot serialize a dummy record");
	}
}
