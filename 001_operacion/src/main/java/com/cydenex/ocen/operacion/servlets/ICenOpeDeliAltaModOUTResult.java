/*
 * Declares a result whose root holds one Deli structure with three simple fields: id_deli and
 * opt_lock as longs, and cod_deli as a string. The root constructor registers Deli as its only
 * complex child, and setDeli writes the given instance into that slot and then refreshes it. Each
 * Deli setter writes one field, chosen by adding 0, 1 or 2 to the index returned when the fields
 * were registered. The order of the field array therefore fixes which setter writes which field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidResult;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Only setDeli is required. The nested root class has a matching method but does not declare this
 * interface.
 */
public interface ICenOpeDeliAltaModOUTResult extends isf.servlets.Result, isf.servlets.IValidable {

	public void setDeli(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAltaModOUTResult.Deli p_Deli) throws isf.servlets.InvalidResult;

	class __CenOpeDeliAltaModOUT__ extends ExchangeStructure3 {
	private int nInitialComplexDefinition;
	protected __CenOpeDeliAltaModOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		ExchangeStructure[] complexDefinitions = {
		new Deli()
		};
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	}
/************************************************************
 * __CenOpeDeliAltaModOUT__
 ************************************************************/
	public __CenOpeDeliAltaModOUT__() {
		this("CenOpeDeliAltaModOUT",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setDeli(com.cydenex.ocen.operacion.servlets.ICenOpeDeliAltaModOUTResult$Deli deli)
 ************************************************************/
	public void setDeli(Deli deli) throws InvalidResult {
		// Offset 0 is the Deli slot, the only complex definition the root registers.
		readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(deli);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
	}
	}


/*************************************************************************
 * TYPE : Deli(__CenOpeDeliAltaModOUT__)
 *************************************************************************/
	public static class Deli extends ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected Deli(String strName, boolean bRepeatable, boolean bMandatory) {
		super(strName, bRepeatable, bMandatory);
		// Array order sets the offsets: id_deli is 0, cod_deli is 1 and opt_lock is 2. Swapping
		// two entries would, for example, make setCodDeli write into opt_lock.
		ExchangeVariable[] simpleDefinitions = {
		new ExchangeVariable_Long("id_deli","",true),
		new ExchangeVariable_String("cod_deli","",true),
		new ExchangeVariable_Long("opt_lock","",true)
		};
		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	}
/************************************************************
 * Deli
 ************************************************************/
	public Deli() {
		// The wire name is lower-case deli, and both flags are false.
		this("deli",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
	}
/************************************************************
 * void setIdDeli(long id_deli)
 ************************************************************/
	public void setIdDeli(long id_deli) throws InvalidResult {
		// The primitive long is boxed before the write, so this setter can never store null.
		// setCodDeli, by contrast, passes its String through as given.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(id_deli));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
/************************************************************
 * void setCodDeli(String cod_deli)
 ************************************************************/
	public void setCodDeli(String cod_deli) throws InvalidResult {
		// Offset 1 is cod_deli, the second entry registered in the constructor.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],cod_deli);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	}
/************************************************************
 * void setOptLock(long opt_lock)
 ************************************************************/
	public void setOptLock(long opt_lock) throws InvalidResult {
		// Boxes like setIdDeli; offset 2 is the third registered field.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(opt_lock));
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	}
	}

}
