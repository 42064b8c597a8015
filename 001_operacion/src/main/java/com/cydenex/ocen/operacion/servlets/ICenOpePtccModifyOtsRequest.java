/*
 * Describes the input of the CenOpePtccModifyOts request as nested exchange structures and gives
 * typed read accessors over them. The wrapper holds one PtccModifyOts. PtccModifyOts has six plain
 * fields, a mod_mobile Boolean kept as a separate simple definition, and one OtList. OtList holds
 * repeatable OtReg entries with action, id_ot, nueva and num_ot, and each OtReg holds one OtAgrup
 * that pairs a single Agrup with repeatable Elementos entries. Every getter indexes by an offset
 * recorded in its constructor, so reordering a definition array changes which value each getter
 * returns, and the exists methods map InvalidRequest to false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;

public interface ICenOpePtccModifyOtsRequest extends Request, isf.servlets.IValidable {
	public PtccModifyOts getPtccModifyOts() throws InvalidRequest;
	public boolean existsPtccModifyOts();
	public static class __CenOpePtccModifyOts__ extends isf.servlets.ExchangeStructure3 {

		private int nInitialComplexDefinition;
		/**
		 * SESSION is per instance, so each instance of this class keeps its own Session, and
		 * writeSession replaces it for that one only.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		protected __CenOpePtccModifyOts__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			// This is the wrapper's only complex definition; getPtccModifyOts reads it at offset
			// +0 and instance 0.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new PtccModifyOts()};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpePtccModifyOts__() {
			this("CenOpePtccModifyOts", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session session) {
			SESSION=session;
		}

		Session readSession() {
			return SESSION;
		}

		public PtccModifyOts getPtccModifyOts() throws InvalidRequest {
			return (PtccModifyOts)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsPtccModifyOts() {
			try{
				return getPtccModifyOts()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
	}
	public static class PtccModifyOts extends isf.servlets.ExchangeStructure3 {
		public static class OtList extends isf.servlets.ExchangeStructure3 {
			public static class OtReg extends isf.servlets.ExchangeStructure3 {
				public static class OtAgrup extends isf.servlets.ExchangeStructure3 {
					public static class Agrup extends isf.servlets.ExchangeStructure3 {
						private int nInitialField;
						protected Agrup(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName,bRepeatable,bMandatory);
							ExchangeVariable[] fields = new ExchangeVariable[] {
								new isf.servlets.ExchangeVariable_String("des_agrupacion", "",true),
								new isf.servlets.ExchangeVariable_Long("id_agrupacion", "",true)
							};
							// des_agrupacion sits at slot +0 and id_agrupacion at slot +1,
							// matching getDesAgrupacion and getIdAgrupacion; for example, if
							// appendFields returned 0, getIdAgrupacion would read fields[1].
							nInitialField = this.appendFields(fields);
						}
						public Agrup() {
							this("Agrup", false, false);
							this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
						}
						public java.lang.String getDesAgrupacion() throws InvalidRequest {
							// The String field is read with false as the second argument and
							// returned without conversion, so existsDesAgrupacion checks for null
							// instead of relying only on an exception.
							return (java.lang.String)readFieldValue(fields[0+nInitialField],false);
						}
						public boolean existsDesAgrupacion(){
							try{
								return getDesAgrupacion()!=null;
							}catch(InvalidRequest ex){
								return false;
							}
						}
						public long getIdAgrupacion() throws InvalidRequest {
							// Long fields are read with true and then unboxed, so
							// existsIdAgrupacion judges presence only by whether InvalidRequest is
							// thrown.
							return ((java.lang.Long)readFieldValue(fields[1+nInitialField],true)).longValue();
						}
						public boolean existsIdAgrupacion(){
							try{
								getIdAgrupacion();
								return true;
							}catch(InvalidRequest ex){
								return false;
							}
						}
					}
					public static class Elementos extends isf.servlets.ExchangeStructure3 {
						private int nInitialField;
						protected Elementos(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName,bRepeatable,bMandatory);
							ExchangeVariable[] fields = new ExchangeVariable[] {
								new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "",true),
								new isf.servlets.ExchangeVariable_Long("seleccionado", "",true)
							};
							nInitialField = this.appendFields(fields);
						}
						public Elementos() {
							// Elementos is declared repeatable while Agrup is not, so OtAgrup
							// reads Agrup as instance 0 but walks Elementos by count and index.
							this("Elementos", true, false);
							this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
						}
						public long getIdSecuencialElementos() throws InvalidRequest {
							return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
						}
						public boolean existsIdSecuencialElementos(){
							try{
								getIdSecuencialElementos();
								return true;
							}catch(InvalidRequest ex){
								return false;
							}
						}
						public long getSeleccionado() throws InvalidRequest {
							return ((java.lang.Long)readFieldValue(fields[1+nInitialField],true)).longValue();
						}
						public boolean existsSeleccionado(){
							try{
								getSeleccionado();
								return true;
							}catch(InvalidRequest ex){
								return false;
							}
						}
					}
					private int nInitialComplexDefinition;
					protected OtAgrup(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName,bRepeatable,bMandatory);
						ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
							new Agrup(),
							new Elementos()
						};
						// Agrup takes slot +0 and Elementos slot +1; getAgrup and the three
						// Elementos accessors depend on this order.
						nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
					}
					public OtAgrup() {
						this("OtAgrup", false, false);
						this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
					}
					public Agrup getAgrup() throws InvalidRequest {
						return (Agrup)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
					}
					public boolean existsAgrup(){
						try{
							return getAgrup()!=null;
						}catch(InvalidRequest ex){
							return false;
						}
					}
					public int getElementosCount() throws InvalidRequest {
						// Counts the Elementos instances under definition +1; existsElementos
						// reports false for zero entries as well as for InvalidRequest.
						return this.readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
					}
					public Elementos getElementos(int nIndex) throws InvalidRequest {
						// nIndex reaches readInstance unchecked, so it should stay below
						// getElementosCount().
						return (Elementos)this.readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(nIndex);
					}
					public boolean existsElementos(){
						try{
							return getElementosCount()>0;
						}catch(InvalidRequest ex){
							return false;
						}
					}
				}
				private int nInitialField;
				private int nInitialComplexDefinition;
				protected OtReg(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					ExchangeVariable[] fields = new ExchangeVariable[] {
						new isf.servlets.ExchangeVariable_String("action", "",true),
						new isf.servlets.ExchangeVariable_Long("id_ot", "",true),
						new isf.servlets.ExchangeVariable_Long("nueva", ""),
						new isf.servlets.ExchangeVariable_Long("num_ot", "",true)
					};
					// The four fields map in array order to the getter slots: +0 action, +1 id_ot,
					// +2 nueva, +3 num_ot; nueva is declared with two arguments where the other
					// three pass a third, true.
					nInitialField = this.appendFields(fields);
					ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
						new OtAgrup()
					};
					// Fields and complex definitions keep separate offsets, so OtAgrup is read at
					// nInitialComplexDefinition+0 however many fields come before it.
					nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}
				public OtReg() {
					this("OtReg", true, false);
					this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
				}
				public java.lang.String getAction() throws InvalidRequest {
					// action is a String read with false, so existsAction tests for null; the
					// three long getters below unbox and rely on the exception alone.
					return (java.lang.String)readFieldValue(fields[0+nInitialField],false);
				}
				public boolean existsAction(){
					try{
						return getAction()!=null;
					}catch(InvalidRequest ex){
						return false;
					}
				}
				public long getIdOt() throws InvalidRequest {
					return ((java.lang.Long)readFieldValue(fields[1+nInitialField],true)).longValue();
				}
				public boolean existsIdOt(){
					try{
						getIdOt();
						return true;
					}catch(InvalidRequest ex){
						return false;
					}
				}
				public long getNueva() throws InvalidRequest {
					return ((java.lang.Long)readFieldValue(fields[2+nInitialField],true)).longValue();
				}
				public boolean existsNueva(){
					try{
						getNueva();
						return true;
					}catch(InvalidRequest ex){
						return false;
					}
				}
				public long getNumOt() throws InvalidRequest {
					return ((java.lang.Long)readFieldValue(fields[3+nInitialField],true)).longValue();
				}
				public boolean existsNumOt(){
					try{
						getNumOt();
						return true;
					}catch(InvalidRequest ex){
						return false;
					}
				}
				public OtAgrup getOtAgrup() throws InvalidRequest {
					// OtAgrup is declared non-repeatable, so only instance 0 is read.
					return (OtAgrup)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
				}
				public boolean existsOtAgrup(){
					try{
						return getOtAgrup()!=null;
					}catch(InvalidRequest ex){
						return false;
					}
				}
			}
			private int nInitialComplexDefinition;
			protected OtList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {new OtReg()};
				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}
			public OtList() {
				this("OtList", false, false);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}
			public int getOtRegCount() throws InvalidRequest {
				return this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public OtReg getOtReg(int nIndex) throws InvalidRequest {
				// nIndex is passed to readInstance unchecked and should run from 0 up to
				// getOtRegCount() minus one.
				return (OtReg)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public boolean existsOtReg(){
				try{
					return getOtRegCount()>0;
				}catch(InvalidRequest ex){
					return false;
				}
			}
		}
		private int nInitialField;
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
		protected PtccModifyOts(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] fields = new ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Long("create_hist_change", ""),
				new isf.servlets.ExchangeVariable_Long("delete_alcance", "",true),
				new isf.servlets.ExchangeVariable_Long("id_ejecutor", ""),
				new isf.servlets.ExchangeVariable_Long("id_interlocutor", ""),
				new isf.servlets.ExchangeVariable_Long("id_perm_trabajo", "",true),
				new isf.servlets.ExchangeVariable_String("name_ejecutor", "")
			};
			// The six fields map in array order to slots +0 through +5; for example,
			// getIdPermTrabajo reads nInitialField+4 and getNameEjecutor nInitialField+5, so
			// inserting a field before id_perm_trabajo would shift both.
			nInitialField = this.appendFields(fields);
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_Boolean("mod_mobile", "(Boolean) (Indica si se llama desde mobile")
			};
			// mod_mobile is registered as a simple definition with its own offset rather than as a
			// field, so getModMobile indexes simpleDefinitions and not fields.
			nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new OtList()
			};
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public PtccModifyOts() {
			this("PtccModifyOts", false, false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public long getCreateHistChange() throws InvalidRequest {
			// create_hist_change, id_ejecutor and id_interlocutor are declared without the third
			// argument, yet they are read with true and unboxed like the other longs.
			return ((java.lang.Long)readFieldValue(fields[0+nInitialField],true)).longValue();
		}
		public boolean existsCreateHistChange(){
			try{
				getCreateHistChange();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public long getDeleteAlcance() throws InvalidRequest {
			return ((java.lang.Long)readFieldValue(fields[1+nInitialField],true)).longValue();
		}
		public boolean existsDeleteAlcance(){
			try{
				getDeleteAlcance();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public long getIdEjecutor() throws InvalidRequest {
			return ((java.lang.Long)readFieldValue(fields[2+nInitialField],true)).longValue();
		}
		public boolean existsIdEjecutor(){
			try{
				getIdEjecutor();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public long getIdInterlocutor() throws InvalidRequest {
			return ((java.lang.Long)readFieldValue(fields[3+nInitialField],true)).longValue();
		}
		public boolean existsIdInterlocutor(){
			try{
				getIdInterlocutor();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public long getIdPermTrabajo() throws InvalidRequest {
			return ((java.lang.Long)readFieldValue(fields[4+nInitialField],true)).longValue();
		}
		public boolean existsIdPermTrabajo(){
			try{
				getIdPermTrabajo();
				return true;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public java.lang.String getNameEjecutor() throws InvalidRequest {
			// name_ejecutor is a String read with false, and existsNameEjecutor tests the result
			// for null.
			return (java.lang.String)readFieldValue(fields[5+nInitialField],false);
		}
		public boolean existsNameEjecutor(){
			try{
				return getNameEjecutor()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public OtList getOtList() throws InvalidRequest {
			return (OtList)this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		public boolean existsOtList(){
			try{
				return getOtList()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
		public java.lang.Boolean getModMobile() throws InvalidRequest {
			// Returns the Boolean as read, without unboxing; existsModMobile counts both a null
			// result and InvalidRequest as absent.
			return (java.lang.Boolean)readFieldValue(simpleDefinitions[0+nInitialSimpleDefinition],false);
		}
		public boolean existsModMobile(){
			try{
				return getModMobile()!=null;
			}catch(InvalidRequest ex){
				return false;
			}
		}
	}
}
