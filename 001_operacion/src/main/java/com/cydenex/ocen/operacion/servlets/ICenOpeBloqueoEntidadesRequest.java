/*
 * Holds the request-side definition of the CenOpeBloqueoEntidades structure. A root holds one
 * Central, and the Central holds repeatable Datos records with ids, year, month and three block
 * flags. Each constructor appends its child definitions and keeps the start index that comes back.
 * Every getter reads at that index plus the field's position in declaration order, so entry order
 * and getter offsets must stay in step.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeBloqueoEntidadesRequest extends Request, IValidable {

	Central getCentral () throws InvalidRequest;

class Central extends ExchangeStructure {


public static class Datos extends ExchangeStructure {
	/**
	 * Start index of this record's eight fields in the inherited simpleDefinitions array, as
	 * returned by appendSimpleDefinitions.
	 */
	private int nInitialSimpleDefinition;

	protected Datos (String strName, boolean bRepeatable, boolean bMandatory) {
		// The superclass takes the mandatory flag before the repeatable flag, the reverse of this
		// constructor's parameter order; the no-arg constructor passes true for both, so the order
		// has no effect there.
		super (strName, bMandatory, bRepeatable);

		ExchangeVariable[] simpleDefinitions = {
			new ExchangeVariable_Long ("id_cenope_bloqueo_entidades","Identificador del bloqueo mensual de la central") ,
			new ExchangeVariable_Long ("id_secuencial_elementos","Identificador de la central",true) ,
			new ExchangeVariable_Long ("ano","Anio del bloqueo",true) ,
			new ExchangeVariable_Long ("mes","Mes del bloqueo",true) ,
			new ExchangeVariable_Boolean ("bloq_indisp","Si vale uno indica que será bloqueado",true) ,
			new ExchangeVariable_Boolean ("bloq_sfioro","Si vale uno indica que será bloqueado",true) ,
			new ExchangeVariable_Boolean ("bloq_evento","Si vale uno indica que será bloqueado",true) ,
			new ExchangeVariable_Long ("optimist_lock","Optimist") 
		};

		// The getters index the inherited simpleDefinitions field, not this local array, so entry
		// order fixes each getter's offset: mes sits at position 3, so getMes reads
		// nInitialSimpleDefinition + 3.
		nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
	} 

	public Datos () {
		this ("Datos", true, true);
		// Only the no-arg constructor installs the nude arranger; a subclass that calls the
		// protected constructor gets none from it.
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 
 
	/**
	 * Declared without the third true argument and read with false, so the value comes back as a
	 * boxed Long with no unboxing step.
	 */
	public Long getIdCenopeBloqueoEntidades () throws InvalidRequest {
		return (Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false));
	}
 
	public long getIdSecuencialElementos () throws InvalidRequest {
		return ((Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], true))).longValue ();
	}
 
	public long getAno () throws InvalidRequest {
		return ((Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], true))).longValue ();
	}
 
	public long getMes () throws InvalidRequest {
		return ((Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], true))).longValue ();
	}
 
	public boolean getBloqIndisp () throws InvalidRequest {
		return ((Boolean) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], true)))
			.booleanValue ();
	}
 
	public boolean getBloqSfioro () throws InvalidRequest {
		return ((Boolean) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], true)))
			.booleanValue ();
	}
 
	public boolean getBloqEvento () throws InvalidRequest {
		return ((Boolean) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 6], true)))
			.booleanValue ();
	}
 
	public Long getOptimistLock () throws InvalidRequest {
		return (Long) (readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 7], false));
	}
}

	private int nInitialComplexDefinition;

	protected Central (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Datos () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public Central () {
		this ("Central", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public int getDatosCount () throws InvalidRequest {
		// Position 0 of the complex definitions is the single Datos definition appended in the
		// constructor; use this count to bound the index passed to getDatos.
		return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount ();
	} 


	public Datos getDatos (int index) throws InvalidRequest {
		return (Datos) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (index));
	} 
}

class __CenOpeBloqueoEntidades__ extends ExchangeStructure {

	private int nInitialComplexDefinition;

	protected __CenOpeBloqueoEntidades__ (String strName, boolean bRepeatable, boolean bMandatory) {
		super (strName, bMandatory, bRepeatable);

		ExchangeStructure[] complexDefinitions = {
			new Central () 
		};

		nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
	} 

	public __CenOpeBloqueoEntidades__ () {
		this ("CenOpeBloqueoEntidades", false, false);
		this.writeArranger (new StructureArrangerNudeImpl (this));
	} 

	public Central getCentral () throws InvalidRequest {
		// Reads only instance 0, since the Central no-arg constructor passes false for repeatable.
		return (Central) (readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance (0));
	} 
}
}
