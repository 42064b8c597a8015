/*
 * Holds the request-side definition of the CenOpeBloqueoMensualDesvios structure. A root holds one
 * Up, and the Up holds repeatable Datos records with a block id, an UP id, a date and two flags.
 * Constructors append child definitions and keep the start index that comes back. Each getter
 * reads the inherited definitions at that index plus the field's declaration position; only reads
 * are offered.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpeBloqueoMensualDesviosRequest extends Request, IValidable {

	Up getUp () throws InvalidRequest;

class Up extends ExchangeStructure {


public static class Datos extends ExchangeStructure {
	private int nInitialSimpleDefinition;

	protected Datos (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		// Six entries in fixed order: fec_bloqueo is at position 2, so getFecBloqueo reads
		// nInitialSimpleDefinition + 2, and the flags follow at 3 and 4.
		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long ("id_bloqueo","Identificador del bloqueo mensual de la central") ,
			new ExchangeVariable_Long ("id_up_sec","Identificador de la UP",true) ,
			new ExchangeVariable_Date ("fec_bloqueo","Mes y año en el que se bloquea/desbloquea",true) ,
			new ExchangeVariable_Boolean ("bimp","Si vale uno indica que será bloqueado",true) ,
			new ExchangeVariable_Boolean ("bopr","Si vale uno indica que será bloqueado",true) ,
			new ExchangeVariable_Long ("optimist_lock","Optimist") 
		};

		nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
	} 

	public Datos () {
		this ("Datos", true, true);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 
 
	/**
	 * id_bloqueo has no third true argument and is read with false, so it is returned as a boxed
	 * Long.
	 */
	public Long getIdBloqueo () throws InvalidRequest {
		return (Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false));
	}
 
	public long getIdUpSec () throws InvalidRequest {
		return ((Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], true))).longValue ();
	}
 
	/**
	 * Returned as the java.util.Date object itself; there is no primitive form to unbox to.
	 */
	public Date getFecBloqueo () throws InvalidRequest {
		return (Date) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false));
	}
 
	public boolean getBimp () throws InvalidRequest {
		// The Boolean read with true is unboxed with booleanValue; bimp and bopr are both declared
		// with the third true argument.
		return ((Boolean) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], true)))
			.booleanValue ();
	}
 
	public boolean getBopr () throws InvalidRequest {
		return ((Boolean) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], true)))
			.booleanValue ();
	}
 
	public Long getOptimistLock () throws InvalidRequest {
		return (Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], false));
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

	public int getDatosCount () throws InvalidRequest {
		// Position 0 of the complex definitions is the single Datos definition added in the
		// constructor; use this count to bound the index given to getDatos.
		return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
	} 


	public Datos getDatos (int index) throws InvalidRequest {
		return (Datos) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (index));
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

	public Up getUp () throws InvalidRequest {
		// Reads only instance 0, since the Up no-arg constructor passes false for repeatable.
		return (Up) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (0));
	} 
}
}
