/*
 * Holds the result-side definition of the CenOpeBloqueoMensualDesvios structure. A root holds one
 * Up, and the Up holds repeatable Datos records that report a block id, a result code, a result
 * description and an optimist_lock value. Datos setters write one field each and then pass the
 * same definition to updateSimpleStructure. Up.addDatos and removeDatos edit its Datos list, and
 * the root's setUp writes its single Up; none of these methods read values back.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeBloqueoMensualDesviosResult extends Result, IValidable {

	void setUp (Up Up) throws InvalidResult;

class Up extends ExchangeStructure {


public static class Datos extends ExchangeStructure {
	private int nInitialSimpleDefinition;

	protected Datos (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long ("id_bloqueo","Identificador de registro",true) ,
			new ExchangeVariable_Long ("cod_exito","Resultado de la petición de bloqueo",true) ,
			new ExchangeVariable_String ("des_exito","Descripcion del resultado de la petición de bloqueo") ,
			new ExchangeVariable_Long ("optimist_lock","Optimist",true) 
		};

		// Four entries in fixed order; des_exito at position 2 is the only one declared without
		// the third true argument.
		nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
	} 

	public Datos () {
		this ("Datos", true, true);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 
 
	public void setIdBloqueo (long id_bloqueo) throws InvalidResult {
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 0],
			new Long (id_bloqueo));

		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
	}
 
	public void setCodExito (long cod_exito) throws InvalidResult {
		// cod_exito is boxed with new Long before writing, as is every long field here, and
		// position 1 selects its definition.
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 1],
			new Long (cod_exito));

		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
	}
 
	public void setDesExito (String des_exito) throws InvalidResult {
		// The String is passed in as given, with no boxing, so a null argument reaches
		// writeFieldValueObj unchanged.
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 2],
			des_exito); 

		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
	}
 
	public void setOptimistLock (long optimist_lock) throws InvalidResult {
		writeFieldValueObj (simpleDefinitions[nInitialSimpleDefinition + 3],
			new Long (optimist_lock));

		updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
	}
}

	private int nInitialComplexDefinition;

	protected Up (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Datos () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public Up () {
		this ("Up", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public void addDatos (Datos Datos) throws InvalidResult {
		readFinalStructureForWrite (nInitialComplexDefinition + 0).addInstance (Datos);
		// The lookup uses the nInitialComplexDefinition index, while updateComplexStructure takes
		// the inherited complexDefinitions entry at the same position; both must shift together if
		// definitions are added.
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}

	public void removeDatos (int index) throws InvalidResult {
		readFinalStructureForWrite (nInitialComplexDefinition + 0).removeInstance (index);
		// The index goes unchanged to removeInstance, and then the same Datos definition is
		// updated, as in addDatos.
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}
}

class __CenOpeBloqueoMensualDesvios__ extends ExchangeStructure {

	private int nInitialComplexDefinition;

	protected __CenOpeBloqueoMensualDesvios__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Up () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public __CenOpeBloqueoMensualDesvios__ () {
		this ("CenOpeBloqueoMensualDesvios", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public void setUp (Up Up) throws InvalidResult {
		// Uses writeOnlyInstance rather than addInstance, since the Up definition is created with
		// repeatable set to false.
		readFinalStructureForWrite (nInitialComplexDefinition + 0).writeOnlyInstance (Up);
		updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
	}
}
}
