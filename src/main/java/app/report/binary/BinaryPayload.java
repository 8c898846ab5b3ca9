package app.report.binary;

/**
 * General payload of binary data.
 */
public class BinaryPayload {

	public final byte[] data;

	/**
	 * The array is kept as given, so changes made to it later show in toBase64.
	 */
	public BinaryPayload(byte[] data) {
		this.data = data;
	}

	public final String toBase64() {
		return BinaryUtils.toBase64(data);
	}

}
