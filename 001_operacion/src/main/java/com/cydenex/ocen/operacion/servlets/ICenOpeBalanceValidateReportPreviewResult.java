/*
 * Builds the reply to the report preview request: a root holding one Result whose isAlive flag and
 * error_description text are set through typed setters. Each setter first writes its value and
 * then calls the matching update method on the same definition, and setResult does the same when
 * placing a Result as the root's only instance.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeBalanceValidateReportPreviewResult extends isf.servlets.Result, IValidable {
  
  void setResult(ICenOpeBalanceValidateReportPreviewResult.Result value) throws InvalidResult;
  
  public static class __CenOpeBalanceValidateReportPreview__ extends ExchangeStructure {
    protected __CenOpeBalanceValidateReportPreview__(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsMandatory, bIsCollection);
      
      nInitialComplexDefinition = this.appendComplexDefinitions(new ExchangeStructure[] {
        new Result()
      });
    }
    
    public __CenOpeBalanceValidateReportPreview__() {
      this("CenOpeBalanceValidateReportPreview", false, false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public void setResult(ICenOpeBalanceValidateReportPreviewResult.Result value) throws InvalidResult {
      // writeOnlyInstance stores value as the single Result at offset + 0; the update call that
      // follows acts on that same definition.
      this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(value);
      this.updateComplexStructure(this.complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    private int nInitialComplexDefinition;
  }
  
  public static class Result extends ExchangeStructure {
    protected Result(String strStructureName, boolean bIsCollection, boolean bIsMandatory) {
      super(strStructureName, bIsMandatory, bIsCollection);
      
      // isAlive is appended as a field and error_description as a simple definition, so their
      // setters write to different arrays with separate offsets.
      nInitialField = this.appendFields(new ExchangeVariable[] {
        new ExchangeVariable_Boolean("isAlive", "", true)
      });
      
      nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
        new ExchangeVariable_String("error_description", "")
      });
    }
    
    public Result() {
      this("result", false, false);
      this.writeArranger(new StructureArrangerNudeImpl(this));
    }
    
    public void setIsAlive(Boolean value) throws InvalidResult {
      // The value is written before updateField runs on the same field; setErrorDescription keeps
      // this order as well.
      this.writeFieldValueObj(this.fields[nInitialField + 0], value);
      this.updateField(this.fields[nInitialField + 0]);
    }
    
    public void setErrorDescription(String value) throws InvalidResult {
      this.writeFieldValueObj(this.simpleDefinitions[nInitialSimpleDefinition + 0], value);
      this.updateSimpleStructure(this.simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
    
    private int nInitialField;
    
    private int nInitialSimpleDefinition;
  }
}
