/*
 * Describes the request tree that a caller reads for this operation. A root holds one list, and
 * the list holds a single CenOpeDegeDescargo header and a single CenOpeDegeDetalle that carries
 * any number of DegeDesagReg entries. Each protected constructor appends its children's
 * definitions to the inherited structure and keeps the start index that the append returns.
 * Getters then reach a child or field by that index plus the child's position in the appended
 * array. The exists methods wrap a getter and turn an InvalidRequest into false, so callers can
 * probe optional parts before reading them.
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
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeDegeDesagRequest extends Request, IValidable {

	CenOpeDegeDesagList getCenOpeDegeDesagList() throws InvalidRequest;
	boolean existsCenOpeDegeDesagList();

	static class __CenOpeDegeDesag__ extends ExchangeStructure3 {
	
		/**
		 * Start index of this structure's complex definitions, as returned by
		 * appendComplexDefinitions; getters add each child's array position to it.
		 */
		private int nInitialComplexDefinition;
		
		protected __CenOpeDegeDesag__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList() };
			// Offset 0 in the getter below refers to CenOpeDegeDesagList because it is element 0
			// of this array, so reordering the array means changing the offsets.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		//nil constructor
		public __CenOpeDegeDesag__() {
			this("CenOpeDegeDesag", false, false);
			// The arranger is attached only after the chained constructor has appended the
			// definitions.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
	
		public com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList getCenOpeDegeDesagList() throws InvalidRequest {
			// Reads instance 0 only, since CenOpeDegeDesagList is built non-repeatable by its nil
			// constructor.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsCenOpeDegeDesagList() {
			try {
				// A read that throws InvalidRequest and a read that yields null both count as
				// absent.
				return getCenOpeDegeDesagList() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
	}
	
	
	static class CenOpeDegeDesagList extends ExchangeStructure3 {
	
		private int nInitialComplexDefinition;
		
		protected CenOpeDegeDesagList(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
	
			// The offsets used below follow this array's order: CenOpeDegeDescargo is 0 and
			// CenOpeDegeDetalle is 1.
			ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDescargo(), new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		//nil constructor
		public CenOpeDegeDesagList() {
			this("CenOpeDegeDesagList", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
	
		public com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDescargo getCenOpeDegeDescargo() throws InvalidRequest {
			return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDescargo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsCenOpeDegeDescargo() {
			try {
				return getCenOpeDegeDescargo() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
		public com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle getCenOpeDegeDetalle() throws InvalidRequest {
			// Offset 1 selects CenOpeDegeDetalle, the second element of the array appended in the
			// constructor.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsCenOpeDegeDetalle() {
			try {
				return getCenOpeDegeDetalle() != null;
			}
			catch(InvalidRequest ir) {
				return false;
			}
		}
	
		
		
		public static class CenOpeDegeDescargo extends ExchangeStructure3 {
		
			/**
			 * Start index of the four fields, whose offsets 0 to 3 follow the order
			 * id_dege_descargo, optimist_lock, cod_usuario_act, cod_motivacion.
			 */
			private int nInitialField;
			
			protected CenOpeDegeDescargo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
		
				// The first three variables get an extra true argument that cod_motivacion lacks,
				// while the getters pass true to readFieldValue only for the two Long fields.
				ExchangeVariable[] fields = { new ExchangeVariable_Long("id_dege_descargo", "", true ), new ExchangeVariable_Long("optimist_lock", "", true ), new ExchangeVariable_String("cod_usuario_act", "", true ), new ExchangeVariable_String("cod_motivacion", "" ) };
				nInitialField = appendFields(fields);
			}
		
			//nil constructor
			public CenOpeDegeDescargo() {
				this("CenOpeDegeDescargo", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
				
			public long getIdDegeDescargo() throws InvalidRequest {
				// The value read is cast to Long and unboxed to a primitive long, and only
				// InvalidRequest is declared.
				return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
			}
			public boolean existsIdDegeDescargo() {
				try {
					// This check ignores the returned value: it returns true whenever the read
					// completes without an InvalidRequest, and any other exception propagates to
					// the caller.
					getIdDegeDescargo();
					return true;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
			public long getOptimistLock() throws InvalidRequest {
				return ((Long) readFieldValue(fields[nInitialField + 1], true)).longValue();
			}
			public boolean existsOptimistLock() {
				try {
					getOptimistLock();
					return true;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
			public String getCodUsuarioAct() throws InvalidRequest {
				// String fields come back as objects, so null is a possible result and
				// existsCodUsuarioAct checks for it.
				return (String) readFieldValue(fields[nInitialField + 2], false);
			}
			public boolean existsCodUsuarioAct() {
				try {
					return getCodUsuarioAct() != null;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
			public String getCodMotivacion() throws InvalidRequest {
				return (String) readFieldValue(fields[nInitialField + 3], false);
			}
			public boolean existsCodMotivacion() {
				try {
					return getCodMotivacion() != null;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
		}
		
		public static class CenOpeDegeDetalle extends ExchangeStructure3 {
		
			private int nInitialComplexDefinition;
			
			protected CenOpeDegeDetalle(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
		
				// DegeDesagReg is the only complex child, at offset 0.
				ExchangeStructure[] complexDefinitions = { new com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle.DegeDesagReg() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			//nil constructor
			public CenOpeDegeDetalle() {
				this("CenOpeDegeDetalle", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
		
			/**
			 * Number of DegeDesagReg instances present; valid indexes for getDegeDesagReg run from
			 * 0 to this count minus one.
			 */
			public int getDegeDesagRegCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			public com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle.DegeDesagReg getDegeDesagReg(int nInstance) throws InvalidRequest {
				return (com.cydenex.ocen.operacion.servlets.ICenOpeDegeDesagRequest.CenOpeDegeDesagList.CenOpeDegeDetalle.DegeDesagReg) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
			}
			public boolean existsDegeDesagReg() {
				try {
					// An empty detail, with a count of 0, is reported as absent, the same as a
					// read failure.
					return getDegeDesagRegCount() > 0;
				}
				catch(InvalidRequest ir) {
					return false;
				}
			}
		
			
			
			public static class DegeDesagReg extends ExchangeStructure3 {
			
				private int nInitialField;
				
				protected DegeDesagReg(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
			
					// Offset 0 is id_dege_detalle and offset 1 is cod_motivacion_reg.
					ExchangeVariable[] fields = { new ExchangeVariable_Long("id_dege_detalle", "", true ), new ExchangeVariable_String("cod_motivacion_reg", "" ) };
					nInitialField = appendFields(fields);
				}
			
				//nil constructor
				public DegeDesagReg() {
					// Built repeatable, which is why CenOpeDegeDetalle reads it by count and
					// instance index rather than always instance 0.
					this("DegeDesagReg", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
					
				public long getIdDegeDetalle() throws InvalidRequest {
					return ((Long) readFieldValue(fields[nInitialField + 0], true)).longValue();
				}
				public boolean existsIdDegeDetalle() {
					try {
						// The same check as existsIdDegeDescargo: only whether the read completes
						// decides the result.
						getIdDegeDetalle();
						return true;
					}
					catch(InvalidRequest ir) {
						return false;
					}
				}
				public String getCodMotivacionReg() throws InvalidRequest {
					return (String) readFieldValue(fields[nInitialField + 1], false);
				}
				public boolean existsCodMotivacionReg() {
					try {
						return getCodMotivacionReg() != null;
					}
					catch(InvalidRequest ir) {
						return false;
					}
				}
			}
		
			
		}
	
	}

	
}
