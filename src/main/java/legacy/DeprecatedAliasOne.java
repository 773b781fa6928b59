package legacy;

import baseone.AliasBaseOne;

/** Deprecated alias of {@link AliasBaseOne}. */
@Deprecated
public class DeprecatedAliasOne extends AliasBaseOne {
}
