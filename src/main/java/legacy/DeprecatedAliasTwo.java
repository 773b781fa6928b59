package legacy;

import basetwo.AliasBaseTwo;

/** Deprecated alias of {@link AliasBaseTwo}. */
@Deprecated
public class DeprecatedAliasTwo extends AliasBaseTwo {
}
