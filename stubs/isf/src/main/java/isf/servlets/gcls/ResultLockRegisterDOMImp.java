// Stand-in for the isf framework (isf.servlets.gcls), written from its callers.
package isf.servlets.gcls;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.InvalidResult;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

/**
 * The answer of the register lock service:
 * {@code <LockRegister ...><indLocked>true|false</indLocked></LockRegister>}, true when the
 * register was already locked by someone else.
 */
public class ResultLockRegisterDOMImp extends ResultDOMImpl
{
  private final LockRegister mainObject = new LockRegister();

  public ResultLockRegisterDOMImp() throws InvalidResult
  {
    super();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }

  public void setIndLocked(boolean bLocked) throws InvalidResult
  {
    mainObject.setIndLocked(bLocked);
  }

  static class LockRegister extends ExchangeStructure
  {
    private final int nInitial;

    LockRegister()
    {
      super("LockRegister", false, false);
      nInitial = appendSimpleDefinitions(new ExchangeVariable[] {new ExchangeVariable_Boolean("indLocked", "", true)});
    }

    void setIndLocked(boolean bLocked) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nInitial], Boolean.valueOf(bLocked));
      updateSimpleStructure(simpleDefinitions[nInitial]);
    }
  }
}
