package app.event;

/**
 * Adds no members to DataSource; it only names a narrower source type.
 */
public interface DeviceInfoSource extends DataSource {

}
