/*
 * Header base; prepare must set type, length and body, which Packet.build reads.
 */
package app.report.packet;

public abstract class Header2 {

	public byte type;

	public byte length;

	public byte[] body;

	public abstract void prepare() throws Exception;

}
