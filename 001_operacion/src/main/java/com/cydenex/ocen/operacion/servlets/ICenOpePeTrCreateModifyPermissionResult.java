/*
 * Declares the result of the create-or-modify work permit call as four string fields: permission
 * id, code, optimist lock and record-book indicator. A nested structure fills these fields through
 * setters. Each setter writes its value at the base index from appendSimpleDefinitions plus a
 * fixed offset, then calls updateSimpleStructure on that same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrCreateModifyPermissionResult extends Result , IValidable {
  /**
   * The nested structure defines public setters with these same signatures.
   */
  public void setPermissionId(String Permission_Id) throws InvalidResult;
  public void setPermissionCode(String Permission_Code) throws InvalidResult;
  public void setOptimistLock(String Optimist_Lock) throws InvalidResult;
  public void setIndRela(String Ind_Rela) throws InvalidResult;
  /** CenOpePeTrCreateModifyPermission Fields **/
  static class __CenOpePeTrCreateModifyPermission__ extends ExchangeStructure3 {
    /**
     * Base index returned by appendSimpleDefinitions; the setters add offsets 0 to 3 to it.
     */
    private int nInitialSimpleDefinition;
    protected __CenOpePeTrCreateModifyPermission__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);
      // Array order fixes the offsets: Permission_Id 0, Permission_Code 1, Optimist_Lock 2 and
      // Ind_Rela 3.
      ExchangeVariable[] simpleDefinitions={new ExchangeVariable_String("Permission_Id", "Identificador secuencial del permiso de trabajo"),
                                            new ExchangeVariable_String("Permission_Code", "Codigo del permiso de trabajo"),
                                            new ExchangeVariable_String("Optimist_Lock", "Optimist Lock"),
                                            new ExchangeVariable_String("Ind_Rela", "Indicador de que se ha hecho un apunte en el libro de registros")};
      nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpePeTrCreateModifyPermission__(){
      this("CenOpePeTrCreateModifyPermission",false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void setPermissionId(String Permission_Id) throws InvalidResult{
      // The value is written first and then updateSimpleStructure runs on the same definition; an
      // InvalidResult from either step propagates to the caller.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],Permission_Id);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    public void setPermissionCode(String Permission_Code) throws InvalidResult{
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],Permission_Code);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
    public void setOptimistLock(String Optimist_Lock) throws InvalidResult{
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],Optimist_Lock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    }
    public void setIndRela(String Ind_Rela) throws InvalidResult{
      // Offset 3, the last definition, carries the record-book indicator.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],Ind_Rela);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    }
  }
}
