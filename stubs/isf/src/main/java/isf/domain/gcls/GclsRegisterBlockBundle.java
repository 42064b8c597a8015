/*
 * Stand-in for the messages of isf.domain.gcls.GclsRegisterBlock of the isf framework (the
 * bundle callers load as isf.domain.gcls.GclsRegisterBlockBundle).
 */
package isf.domain.gcls;

import java.util.ListResourceBundle;

public class GclsRegisterBlockBundle extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return new Object[][] {
      {"registerLocked", "El registro {0} {1} está bloqueado por {2}"},
      {"errLockRegister", "Error al bloquear el registro {0} {1}: {2}"},
      {"errUnlockRegister", "Error al desbloquear el registro {0} {1}: {2}"},
    };
  }
}
