/*
 * Base for database schema callbacks. It holds a version, a name and an identity hash, and
 * declares the hooks subclasses implement for creating, opening, pre- and post-migrating,
 * upgrading, downgrading and validating a connection.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class SchemaCallback {


  public final int version;


  public final String name;

  public final String identityHash;

  public SchemaCallback(String name, String identityHash) {
    // With no explicit version, the default comes from NotificationHelper2.defaultVersion().
    this.version = NotificationHelper2.defaultVersion();
    this.name = name;
    this.identityHash = identityHash;
  }

  public boolean isValid(SettingsStore settingsStore) {
    // Valid only when both the name and the identity hash are non-empty.
    return StringUtils.isNotEmpty(name)
      && StringUtils.isNotEmpty(identityHash);
  }


  public SchemaCallback(
    int version,
    @NonNull String name,
    @NonNull String identityHash) {
    this.version = version;
    this.name = name;
    this.identityHash = identityHash;
  }


  public abstract void onCreate(@NonNull DatabaseConnection connection);


  public abstract void onOpen(@NonNull DatabaseConnection connection);


  public abstract void onPreMigrate(@NonNull DatabaseConnection connection);


  public abstract void onPostMigrate(@NonNull DatabaseConnection connection);


  public abstract void onDowngrade(@NonNull DatabaseConnection connection);


  public abstract void onUpgrade(@NonNull DatabaseConnection connection);


  @NonNull
  public abstract SchemaInfo onValidate(@NonNull DatabaseConnection connection);
}
