/*
 * Builds a result message that holds one date. The root structure registers a single Global child,
 * and Global registers one fecha_turno date field. A caller creates a Global, fills it with
 * setFechaTurno, and then passes it to the root's setGlobal, which stores it as that child's only
 * instance. Each of the two setters writes its value first and then calls the matching update
 * method on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeRelaShiftOutResult extends Result, IValidable {

  void setGlobal(Global global) throws InvalidResult;


  public static class Global extends ExchangeStructure
  {
    private final int nInitialSimpleDefinition;
    

    protected Global(
		  final String strName,
		  final boolean bRepeatable,
		  final boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Date("fecha_turno",  "")
           };
           
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        
    }
	
    public Global()
    {
        // Both flags are false, so the order in which the super call passes them makes no
        // difference here.
        this("global", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setFechaTurno(final Date _fecha_turno)
	    throws InvalidResult
	{
	  // fecha_turno is the only simple definition, so it sits at the start index plus 0. The write
	  // and the updateSimpleStructure call target that same definition, in that order.
	  writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition + 0], _fecha_turno);
	  updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition + 0]);
	}
	
  }
	
	


  /**
   * Clase base que representa un mensaje de intercambio.
   */
  static class __CenOpeRelaShiftOut__ extends ExchangeStructure
  {
    protected __CenOpeRelaShiftOut__(
      final String strName, final boolean bRepeatable, final boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = {
        new Global()
      };

      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * The field is declared below the constructor but is final and assigned exactly once there,
     * which Java allows whatever its position.
     */
    private final int nInitialComplexDefinition;
	
    public __CenOpeRelaShiftOut__()
    {
      this("CenOpeRelaShiftOut", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public void setGlobal(final Global global) throws InvalidResult
    {
      // writeOnlyInstance stores the given Global as the one instance of the root's first child,
      // and updateComplexStructure then runs on that same definition.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(global);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

  }
}
