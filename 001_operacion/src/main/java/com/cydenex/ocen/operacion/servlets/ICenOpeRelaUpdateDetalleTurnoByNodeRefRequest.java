/*
 * Describes the request for updating one Turno and gives read access to it. The root holds a
 * single Turno block whose eight scalar values are registered with appendSimpleDefinitions and
 * read back by base index plus offset. The root keeps its Session in an instance field, so
 * writeSession affects only that object, and no getter here reads the session. Each existsX method
 * turns an InvalidRequest from its getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest extends Request, IValidable {

	public ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno getTurno() throws InvalidRequest;

	public boolean existsTurno();

	/**
	 * Root structure. Each instance holds its own SESSION, which is separate
	 * from the identically named class in the Result interface.
	 */
	static class __CenOpeRelaUpdateDetalleTurnoByNodeRef__ extends ExchangeStructure3 {

		/**
		 * Base index for the single Turno child definition read by getTurno.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Plain instance field, read and written directly by readSession and writeSession with no
		 * per-thread handling.
		 */
		Session SESSION;

		{
			// The instance initializer runs before each constructor body, so every object starts
			// with its own anonymous Session instance until writeSession replaces it.
			SESSION = new Session() {
				@Override
				protected Session initialValue() {
					return new Session();
				}
			};
		}

		protected __CenOpeRelaUpdateDetalleTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			/*Composed elementary structures*/
			nInitialComplexDefinition = this.appendComplexDefinitions(
					new ExchangeStructure[] { new ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno() });
		}

		/**
		 * The root is neither repeatable nor mandatory; the arranger is installed after the child
		 * definition is registered.
		 */
		public __CenOpeRelaUpdateDetalleTurnoByNodeRef__() {
			this("CenOpeRelaUpdateDetalleTurnoByNodeRef", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/*package*/ void writeSession(Session session) {
			SESSION = session;
		}

		/*package*/ Session readSession() {
			return SESSION;
		}

		public ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno getTurno() throws InvalidRequest {
			// Turno is non-repeatable, so only instance 0 is read.
			return (ICenOpeRelaUpdateDetalleTurnoByNodeRefRequest.Turno)this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsTurno() {
			boolean bExists = false;
			try {
				bExists = this.getTurno() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

	}

	/**
	 * Offsets into simpleDefinitions are 0 id_rela_config_turnos, 1 des_turno, 2 ind_primero, 3
	 * hor_ini, 4 hor_fin, 5 optimist_lock, 6 ocupacion and 7 color. The first six are registered
	 * with the third true argument; reordering the array would move every getter onto another
	 * value.
	 */
	static class Turno extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Turno(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			/*Elementary structure without fields*/
			nInitialSimpleDefinition = this.appendSimpleDefinitions(new ExchangeVariable[] {
					new ExchangeVariable_Long("id_rela_config_turnos", "", true),
					new ExchangeVariable_String("des_turno", "Descripcion del turno", true),
					new ExchangeVariable_Int("ind_primero", "Orden del turno", true),
					new ExchangeVariable_String("hor_ini", "Comienzo del turno HH:mi", true),
					new ExchangeVariable_String("hor_fin", "Fin del turno HH:mi", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_String("ocupacion", "Codigo de ocupacion"),
					new ExchangeVariable_Long("color", "Color del turno") });
		}

		public Turno() {
			this("Turno", false, false);
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Unboxes the Long at offset 0. existsIdRelaConfigTurnos judges presence by whether this
		 * read throws InvalidRequest.
		 */
		public long getIdRelaConfigTurnos() throws InvalidRequest {
			Long lVal = (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
			return lVal.longValue();
		}

		public boolean existsIdRelaConfigTurnos() {
			boolean bExists = false;
			try {
				this.getIdRelaConfigTurnos();
				bExists = true;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		public String getDesTurno() throws InvalidRequest {
			return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public boolean existsDesTurno() {
			boolean bExists = false;
			try {
				bExists = this.getDesTurno() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		/**
		 * ind_primero is declared as an ExchangeVariable_Int, so the value is cast to Integer, not
		 * Long.
		 */
		public int getIndPrimero() throws InvalidRequest {
			Integer iVal = (Integer)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true);
			return iVal.intValue();
		}

		public boolean existsIndPrimero() {
			boolean bExists = false;
			try {
				this.getIndPrimero();
				bExists = true;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		/**
		 * Returns the string as received; this code does not parse or check the HH:mi form named
		 * in the definition's description.
		 */
		public String getHorIni() throws InvalidRequest {
			return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}

		public boolean existsHorIni() {
			boolean bExists = false;
			try {
				bExists = this.getHorIni() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		public String getHorFin() throws InvalidRequest {
			return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}

		public boolean existsHorFin() {
			boolean bExists = false;
			try {
				bExists = this.getHorFin() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		public long getOptimistLock() throws InvalidRequest {
			Long lVal = (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
			return lVal.longValue();
		}

		public boolean existsOptimistLock() {
			boolean bExists = false;
			try {
				this.getOptimistLock();
				bExists = true;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		public String getOcupacion() throws InvalidRequest {
			return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}

		public boolean existsOcupacion() {
			boolean bExists = false;
			try {
				bExists = this.getOcupacion() != null;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

		/**
		 * color is declared without the third true argument but is still read with true and
		 * unboxed like the other long getters.
		 */
		public long getColor() throws InvalidRequest {
			Long lVal = (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true);
			return lVal.longValue();
		}

		/**
		 * Any value read counts as present, 0 included.
		 */
		public boolean existsColor() {
			boolean bExists = false;
			try {
				this.getColor();
				bExists = true;
			}catch(InvalidRequest ir) {
				bExists = false;
			}
			return bExists;
		}

	}

}
