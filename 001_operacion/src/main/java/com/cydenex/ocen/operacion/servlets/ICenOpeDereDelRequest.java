/*
 * Declares a delete request as three nested ExchangeStructure levels. The wrapper holds
 * CenOpeDereDelList, which holds DereDelReg with two long fields, id_dere_descargo and
 * optimist_lock. Each getter reads instance 0 of its child structure by position. No level offers
 * exists methods, so callers must handle InvalidRequest from the getters themselves. No session is
 * kept.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeDereDelRequest
	extends Request, IValidable {

	public CenOpeDereDelList getCenOpeDereDelList() throws InvalidRequest;

	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class __CenOpeDereDel__
		extends ExchangeStructure {
			
		private int nInitialComplexDefinition;

		protected __CenOpeDereDel__(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new CenOpeDereDelList(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeDereDel__() {
			this("CenOpeDereDel", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public CenOpeDereDelList getCenOpeDereDelList() throws InvalidRequest {
			// Reads instance 0 of the only complex definition; the list structure is constructed
			// with both flags false.
			return (CenOpeDereDelList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}
	//************************************************************************
	// Clase Estructura
	//************************************************************************
	static public class CenOpeDereDelList
		extends ExchangeStructure {
			
		private int nInitialComplexDefinition;

		protected CenOpeDereDelList(
			String strName,
		 	boolean bRepeatable,
		 	boolean bMandatory) {
			
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new DereDelReg(),
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public CenOpeDereDelList() {
			this("CenOpeDereDelList", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public DereDelReg getDereDelReg() throws InvalidRequest {
			// Only instance 0 of DereDelReg is read here, so this getter returns at most one
			// record.
			return (DereDelReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		//************************************************************************
		// Clase Estructura
		//************************************************************************
		static public class DereDelReg
			extends ExchangeStructure {
				
			private int nInitialField;

			protected DereDelReg(
				String strName,
				 boolean bRepeatable,
				 boolean bMandatory) {
				
				super(strName, bMandatory, bRepeatable);

				// The getters read these by position: offset 0 is id_dere_descargo, offset 1 is
				// optimist_lock.
				ExchangeVariable[] fields = {
					new ExchangeVariable_Long("id_dere_descargo", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					};
				nInitialField = appendFields(fields);
			}
			public DereDelReg() {
				this("DereDelReg", false, false);
				// The arranger is attached only in the public constructor, after both fields are
				// registered.
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public long getIdDereDescargo() throws InvalidRequest {
				// Passes true to readFieldValue and unboxes the Long; with no exists method,
				// callers must catch InvalidRequest.
				return ((Long)readFieldValue(fields[nInitialField + 0] , true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest {
				return ((Long)readFieldValue(fields[nInitialField + 1] , true)).longValue();
			}
		}
	}
}
