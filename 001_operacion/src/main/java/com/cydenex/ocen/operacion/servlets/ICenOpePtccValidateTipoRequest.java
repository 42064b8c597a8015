/*
 * Defines a request whose root structure holds one nested ptcc structure with a single long,
 * id_perm_trabajo. Each constructor registers its child definitions and keeps the returned base
 * index. Every accessor reads at that base plus the child's position in the constructor's array,
 * so the array order decides which slot each getter reads. Only the public no-argument
 * constructors install a StructureArrangerNudeImpl2 arranger; the protected ones do not.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccValidateTipoRequest
 extends Request, IValidable {

	public Ptcc getPtcc()
	 throws InvalidRequest;

	public boolean existsPtcc();
	
	/**
	 * Root of the request. SESSION is held per instance, so writeSession replaces it only for
	 * the instance it is called on.
	 */
	public static class __CenOpePtccValidateTipo__ extends ExchangeStructure3 {

		private int nInitialComplexDefinition;
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePtccValidateTipo__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bRepeatable,
			      bMandatory
			);

			final ExchangeStructure[] complexDefinitions = {
			 new ICenOpePtccValidateTipoRequest.Ptcc()
			};

			// Only one complex definition is appended here, so getPtcc reads slot
			// nInitialComplexDefinition + 0 and takes instance 0 of it.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePtccValidateTipo__() {

			this("CenOpePtccValidateTipo",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION = session;
		}
		
		Session readSession() {
			return SESSION;
		}

		public ICenOpePtccValidateTipoRequest.Ptcc getPtcc()
		 throws InvalidRequest {
			return (ICenOpePtccValidateTipoRequest.Ptcc)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		
		public boolean existsPtcc() {
			try {
				// Returns false both when the read throws InvalidRequest and when instance 0 is
				// null.
				return getPtcc() != null;
			} catch(InvalidRequest ir) {
				return false;
			}
		}
	}

	public static class Ptcc extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected Ptcc(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName,
			      bRepeatable,
			      bMandatory
			);

			final ExchangeVariable[] simpleDefinitions = {
			 new ExchangeVariable_Long("id_perm_trabajo", "")
			};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Ptcc() {

			this("ptcc",
			     false,
			     false
			);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public long getIdPermTrabajo()
		 throws InvalidRequest {
			// The flag passed here is true, and the Long is unboxed to long, so a null value would
			// surface as NullPointerException rather than InvalidRequest.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}

		public boolean existsIdPermTrabajo() {
			try {
				// The value is discarded: true only means the read finished without
				// InvalidRequest.
				getIdPermTrabajo();
				return true;
			} catch(InvalidRequest ir) {
				return false;
			}
		}
	}
}
