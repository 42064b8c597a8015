/*
 * Models the request of a state-change operation as a tree of exchange structures. The top level
 * holds one string variable, cod_alternativa, and one nested CenOpeDegeCambio, which in turn holds
 * a repeatable list of CenOpeDegeReg records of nine fields each. Each class's protected
 * constructor registers its variables or child structures and stores the start index the append
 * call returns; the public constructor calls it and then installs a StructureArrangerNudeImpl2.
 * Getters read at that stored index plus a fixed offset, so the order of each definition array is
 * what ties a getter to its wire name. The exists methods turn an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDegeCamEstadoRequest extends Request, IValidable {

	public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest;
	public boolean existsCenOpeDegeCambio();

	public String getCodAlternativa() throws InvalidRequest;
	public boolean existsCodAlternativa();

	public static class __CenOpeDegeCamEstado__ extends ExchangeStructure3 {

		/**
		 * Index returned by appendSimpleDefinitions for cod_alternativa; getCodAlternativa reads
		 * at this index plus 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Index returned by appendComplexDefinitions for the nested CenOpeDegeCambio, read at
		 * offset 0 by getCenOpeDegeCambio.
		 */
		private int nInitialComplexDefinition;

		/**
		 * SESSION is held per instance, so each request keeps its own, and writeSession replaces it
		 * for the caller only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		/**
		 * Registers definitions only and installs no arranger; the public constructor does that
		 * after this returns.
		 */
		protected __CenOpeDegeCamEstado__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeVariable[] aExchangeVariable;
			ExchangeStructure[] aExchangeStructure;

			aExchangeVariable = new ExchangeVariable[] {
				new ExchangeVariable_String("cod_alternativa", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(aExchangeVariable);

			aExchangeStructure = new ExchangeStructure[] {
				new CenOpeDegeCambio()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public __CenOpeDegeCamEstado__() {
			this("CenOpeDegeCamEstado", false, false);
			// Runs after this(...) has appended every definition, so the arranger is created over
			// the complete structure.
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		/**
		 * Replaces the session for this instance only; readSession then returns exactly the passed
		 * object, null included.
		 */
		void writeSession(Session session) {
			SESSION = session;
		}
		Session readSession() {
			return SESSION;
		}

		/**
		 * Takes instance 0 of the single CenOpeDegeCambio definition, which is built with
		 * bRepeatable false, so only the first instance is read.
		 */
		public CenOpeDegeCambio getCenOpeDegeCambio() throws InvalidRequest {
			return (CenOpeDegeCambio)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		/**
		 * True when the getter returns a non-null structure; an InvalidRequest from the read
		 * yields false instead of propagating.
		 */
		public boolean existsCenOpeDegeCambio() {
			try { return getCenOpeDegeCambio()!=null; }
			catch(InvalidRequest ex) { return false; }
		}

		/**
		 * String getters here pass false as the second argument of readFieldValue, while the long
		 * getters pass true.
		 */
		public String getCodAlternativa() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		public boolean existsCodAlternativa() {
			try { return getCodAlternativa()!=null; }
			catch(InvalidRequest ex) { return false; }
		}

	}

	public static class CenOpeDegeCambio extends ExchangeStructure3 {

		/**
		 * Start index of the CenOpeDegeReg child definition within this structure's complex
		 * definitions.
		 */
		private int nInitialComplexDefinition;

		protected CenOpeDegeCambio(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] aExchangeStructure;

			aExchangeStructure = new ExchangeStructure[] {
				new CenOpeDegeReg()
			};
			nInitialComplexDefinition = appendComplexDefinitions(aExchangeStructure);
		}
		public CenOpeDegeCambio() {
			// Flags passed are bRepeatable false and bMandatory true, where the top level uses
			// false and false and the record uses true and false.
			this("CenOpeDegeCambio", false, true);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}

		/**
		 * Number of CenOpeDegeReg instances in the request; valid indexes for getCenOpeDegeReg run
		 * from 0 to this count minus 1.
		 */
		public int getCenOpeDegeRegCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public CenOpeDegeReg getCenOpeDegeReg(int index) throws InvalidRequest {
			return (CenOpeDegeReg)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
		}

		/**
		 * Presence means at least one record: a count of 0 gives false, and so does an
		 * InvalidRequest.
		 */
		public boolean existsCenOpeDegeReg() {
			try { return getCenOpeDegeRegCount()>0; }
			catch(InvalidRequest ex) { return false; }
		}

		public static class CenOpeDegeReg extends ExchangeStructure3 {

			/**
			 * Start index in fields, filled by appendFields rather than appendSimpleDefinitions,
			 * so getters read fields[nInitialField+k].
			 */
			private int nInitialField;

			protected CenOpeDegeReg(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] aExchangeVariable;

				// Getter offsets 0 to 8 follow this order; for example, optimist_lock is seventh
				// and is read at nInitialField+6, so inserting or reordering entries shifts every
				// later getter.
				aExchangeVariable = new ExchangeVariable[] {
                                                new ExchangeVariable_Long("acuerdo_planificacion", ""),
						new ExchangeVariable_String("cod_usuario_act", "", true),
                                                new ExchangeVariable_Long("comunicata_terna", ""),
						new ExchangeVariable_String("des_comentario", ""),
						new ExchangeVariable_Long("id_dege_descargo", "", true),
						new ExchangeVariable_Long("id_dege_estado", "", true),
						new ExchangeVariable_Long("optimist_lock", "", true),
						new ExchangeVariable_String("responsable", ""),
						new ExchangeVariable_String("telefono", "")
				};
				nInitialField = appendFields(aExchangeVariable);
			}
			public CenOpeDegeReg() {
				this("CenOpeDegeReg", true, false);
				writeArranger( new StructureArrangerNudeImpl2(this) );
			}

                        /**
                         * Casts the read value to Long and unboxes it to long; for this and the
                         * other long fields, existence is judged only by whether the read throws
                         * InvalidRequest, with no null check.
                         */
                        public long getAcuerdoPlanificacion() throws InvalidRequest {
		    		return (Long)readFieldValue(fields[nInitialField+0], true);
	        	}
                	public boolean existsAcuerdoPlanificacion() {
		    		try { getAcuerdoPlanificacion(); return true; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

	        	/**
	        	 * String fields are returned as objects, so their exists methods compare against
	        	 * null as well as catching InvalidRequest.
	        	 */
	        	public String getCodUsuarioAct() throws InvalidRequest {
		    		return (String)readFieldValue(fields[nInitialField+1], false);
	        	}
                	public boolean existsCodUsuarioAct() {
		    		try { return getCodUsuarioAct()!=null; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public long getComunicataTerna() throws InvalidRequest {
		    		return (Long)readFieldValue(fields[nInitialField+2], true);
	        	}
                	public boolean existsComunicataTerna() {
		    		try { getComunicataTerna(); return true; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public String getDesComentario() throws InvalidRequest {
		    		return (String)readFieldValue(fields[nInitialField+3], false);
	        	}
                	public boolean existsDesComentario() {
		    		try { return getDesComentario()!=null; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public long getIdDegeDescargo() throws InvalidRequest {
		    		return (Long)readFieldValue(fields[nInitialField+4], true);
	        	}
                	public boolean existsIdDegeDescargo() {
		    		try { getIdDegeDescargo(); return true; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public long getIdDegeEstado() throws InvalidRequest {
		    		return (Long)readFieldValue(fields[nInitialField+5], true);
	        	}
                	public boolean existsIdDegeEstado() {
		    		try { getIdDegeEstado(); return true; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public long getOptimistLock() throws InvalidRequest {
		    		return (Long)readFieldValue(fields[nInitialField+6], true);
	        	}
                	public boolean existsOptimistLock() {
		    		try { getOptimistLock(); return true; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        public String getResponsable() throws InvalidRequest {
		    		return (String)readFieldValue(fields[nInitialField+7], false);
	        	}
                	public boolean existsResponsable() {
		    		try { return getResponsable()!=null; }
		    		catch(InvalidRequest ex) { return false; }
	        	}

                        /**
                         * Last field, at offset 8; an entry appended to the constructor's array
                         * would take offset 9.
                         */
                        public String getTelefono() throws InvalidRequest {
		    		return (String)readFieldValue(fields[nInitialField+8], false);
	        	}
                	public boolean existsTelefono() {
		    		try { return getTelefono()!=null; }
		    		catch(InvalidRequest ex) { return false; }
	        	}
		}

	}

}
