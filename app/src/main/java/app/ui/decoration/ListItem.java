/*
 * Identity and content contract that list diffing relies on for each row.
 */
package app.ui.decoration;

public interface ListItem {

  public String getStableId();

  public boolean isSameContent(final Object other);
}
