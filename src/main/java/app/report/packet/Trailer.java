/*
 * Trailer base; prepare must set type and body before Packet.build reads them.
 */
package app.report.packet;

public abstract class Trailer {

	public byte type;

	public byte[] body;

	public abstract void prepare();

}
