/*
 * Declares a result contract and the nested exchange structures that carry its data. The root
 * __CenOpeProdGetValues__ registers three section structures, DATOSGENERALES, DATOSVALORES and
 * DATOSINCIDENCIAS. Each section registers one Row type whose fields are typed, named exchange
 * variables. Data goes in through setters. A row setter writes a field by its position in the
 * declared array and then calls updateField. A section setter places a Row instance and then calls
 * updateComplexStructure. The only shared state is a static, thread-inheritable Session, which the
 * two DateTime setters of DATOSINCIDENCIAS.Row read to get the user id used to convert dates
 * before storing them.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The three setters have the same signatures as those on __CenOpeProdGetValues__, and each may
 * throw InvalidResult. Implementers also take on Result and IValidable.
 */
public interface ICenOpeProdGetValuesResult extends Result,IValidable
{
	public void setDATOSGENERALES(DATOSGENERALES myCENOPEPRODGETVALUES_DATOSGENERALES) throws InvalidResult;
	public void setDATOSVALORES(DATOSVALORES myCENOPEPRODGETVALUES_DATOSVALORES) throws InvalidResult;
	public void setDATOSINCIDENCIAS(DATOSINCIDENCIAS myCENOPEPRODGETVALUES_DATOSINCIDENCIAS) throws InvalidResult;
	/**
	 * Root structure named "CenOpeProdGetValues". Its public constructor passes false for both the
	 * repeat and external flags, and it holds one complex definition for each of the three
	 * sections.
	 */
	public static class __CenOpeProdGetValues__ extends ExchangeStructure3 {
		/**
		 * Base offset returned by appendComplexDefinitions. The setters add 0, 1 and 2 to it,
		 * matching the order DATOSGENERALES, DATOSVALORES, DATOSINCIDENCIAS in the array below.
		 */
		private int nInitialComplexDefinition;
		protected __CenOpeProdGetValues__(String strStructureName, boolean bRepeat, boolean bExternal){
			super(strStructureName, bRepeat, bExternal);
			// The setters rely on this order through fixed offsets. If DATOSVALORES were moved
			// first, setDATOSGENERALES would write into the DATOSVALORES slot at offset 0.
			ExchangeStructure xRef[] = {
				new DATOSGENERALES(),
				new DATOSVALORES(),
				new DATOSINCIDENCIAS()
			};
			nInitialComplexDefinition = appendComplexDefinitions(xRef);
		}
		/**
		 * Only this constructor installs the StructureArrangerNudeImpl2 arranger, after the
		 * protected constructor has appended the definitions. An instance built through the
		 * protected constructor gets no arranger here.
		 */
		public __CenOpeProdGetValues__(){
			this("CenOpeProdGetValues", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Writes the section through writeOnlyInstance at offset 0, then passes that same
		 * definition to updateComplexStructure. Every setter in this file writes first and updates
		 * second.
		 */
		public void setDATOSGENERALES(DATOSGENERALES myCENOPEPRODGETVALUES_DATOSGENERALES) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myCENOPEPRODGETVALUES_DATOSGENERALES);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		/**
		 * Same write-then-update pattern for the DATOSVALORES definition at offset 1.
		 */
		public void setDATOSVALORES(DATOSVALORES myCENOPEPRODGETVALUES_DATOSVALORES) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myCENOPEPRODGETVALUES_DATOSVALORES);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
		}
		/**
		 * Offset 2 is the last definition appended by the constructor, DATOSINCIDENCIAS.
		 */
		public void setDATOSINCIDENCIAS(DATOSINCIDENCIAS myCENOPEPRODGETVALUES_DATOSINCIDENCIAS) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
		}


		/**
		 * This field is static but held per thread, so every __CenOpeProdGetValues__ and every
		 * DATOSINCIDENCIAS.Row on the same thread share one session.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
			// SESSION is an InheritableThreadLocal, so a thread started from one that already
			// holds a session begins with the same Session object. Otherwise the first get on a
			// thread creates a new Session through its no-argument constructor.
			protected Session initialValue(){return new Session();}
		};
			
		/**
		 * Replacing the static session affects later date conversions in all DATOSINCIDENCIAS
		 * rows on the calling thread, not only the ones under this instance.
		 */
		void writeSession(Session session){
			// Nothing in this file removes the value, so it stays on the thread until the next
			// writeSession call.
			SESSION.set(session);
		}

		/**
		 * Returns the calling thread's session. If the thread has none set or inherited,
		 * initialValue creates one.
		 */
		Session readSession(){
			return SESSION.get();
		}

		
	}
	/**
	 * Section serialized as "DATOS_GENERALES". It holds a single Row and has no add or remove
	 * methods, unlike the other two sections.
	 */
	public static class DATOSGENERALES extends ExchangeStructure3 {
		/**
		 * Offset of this section's only complex definition, so setRow always uses +0.
		 */
		private int nInitialComplexDefinition;
		protected DATOSGENERALES(String strStructureName, boolean bRepeat, boolean bExternal){
			super(strStructureName, bRepeat, bExternal);
			ExchangeStructure xRef[] = {
				new Row()
			};
			nInitialComplexDefinition = appendComplexDefinitions(xRef);
		}
		public DATOSGENERALES(){
			this("DATOS_GENERALES", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Uses writeOnlyInstance rather than addInstance. The Row declared for this section passes
		 * false for bRepeat in its public constructor.
		 */
		public void setRow(Row myCENOPEPRODGETVALUES_DATOSGENERALES_ROW) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myCENOPEPRODGETVALUES_DATOSGENERALES_ROW);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}



		/**
		 * Non-repeated row with six fields. The Row classes of DATOSVALORES and DATOSINCIDENCIAS
		 * pass true for bRepeat instead.
		 */
		public static class Row extends ExchangeStructure3 {
			/**
			 * Base index into fields. Each setter adds the position its variable has in the array
			 * below.
			 */
			private int nInitialField;
			protected Row(String strStructureName, boolean bRepeat, boolean bExternal){
				super(strStructureName, bRepeat, bExternal);
				// The setters hard-code positions 0 to 5 in this array. For example,
				// setFECHORVALTS writes fields[nInitialField+3], which is the fourth entry,
				// FEC_HOR_VAL_TS. DES_COMENTARIO is the only variable in this file built with the
				// two-argument constructor; all others pass true as a third argument. Inserting an
				// entry shifts every later index.
				ExchangeVariable xRef[] = {
					new ExchangeVariable_String("COD_NODO_ASOCIADO", "", true),
					new ExchangeVariable_String("DES_COMENTARIO", ""),
					new ExchangeVariable_String("DES_NODO_ASOCIADO", "", true),
					new ExchangeVariable_Date("FEC_HOR_VAL_TS", "", true),
					new ExchangeVariable_Long("ID_PROD_VALIDACION", "", true),
					new ExchangeVariable_Long("IND_VALIDADO", "", true)
				};
				nInitialField = appendFields(xRef);
			}
			public Row(){
				this("Row", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Strings are passed to writeFieldValueObj unchanged, then updateField is called on
			 * the same field.
			 */
			public void setCODNODOASOCIADO(String myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_CODNODOASOCIADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+0], myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_CODNODOASOCIADO);
				this.updateField(fields[nInitialField+0]);
			}
			public void setDESCOMENTARIO(String myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_DESCOMENTARIO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+1], myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_DESCOMENTARIO);
				this.updateField(fields[nInitialField+1]);
			}
			public void setDESNODOASOCIADO(String myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_DESNODOASOCIADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+2], myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_DESNODOASOCIADO);
				this.updateField(fields[nInitialField+2]);
			}
			/**
			 * FEC_HOR_VAL_TS is an ExchangeVariable_Date, and this setter stores the argument as
			 * given with no time zone conversion. The two DateTime setters in DATOSINCIDENCIAS.Row
			 * convert first.
			 */
			public void setFECHORVALTS(java.util.Date myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_FECHORVALTS) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+3], myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_FECHORVALTS);
				this.updateField(fields[nInitialField+3]);
			}
			/**
			 * The primitive is boxed with new Long so the field receives an object, as the String
			 * and Date setters pass theirs directly. setINDVALIDADO does the same at index 5.
			 */
			public void setIDPRODVALIDACION(long myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_IDPRODVALIDACION) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+4], new Long(myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_IDPRODVALIDACION));
				this.updateField(fields[nInitialField+4]);
			}
			public void setINDVALIDADO(long myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_INDVALIDADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+5], new Long(myCENOPEPRODGETVALUES_DATOSGENERALES_ROW_INDVALIDADO));
				this.updateField(fields[nInitialField+5]);
			}

		}
	}
	/**
	 * Section serialized as "DATOS_VALORES". Its single Row definition is repeated, so rows are
	 * added and removed rather than set.
	 */
	public static class DATOSVALORES extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected DATOSVALORES(String strStructureName, boolean bRepeat, boolean bExternal){
			super(strStructureName, bRepeat, bExternal);
			ExchangeStructure xRef[] = {
				new Row()
			};
			// Offset of the only definition, so both addRow and removeRow use +0.
			nInitialComplexDefinition = appendComplexDefinitions(xRef);
		}
		public DATOSVALORES(){
			this("DATOS_VALORES", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Each call adds another instance through addInstance. Nothing here rejects the same Row
		 * being added twice.
		 */
		public void addRow(Row myCENOPEPRODGETVALUES_DATOSVALORES_ROW) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCENOPEPRODGETVALUES_DATOSVALORES_ROW);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		/**
		 * The index goes straight to removeInstance without a range check here, so an out-of-range
		 * index behaves as removeInstance decides.
		 */
		public void removeRow(int nIndex) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}



		/**
		 * Repeated row with six fields, created by callers once for each value to add through
		 * DATOSVALORES.addRow.
		 */
		public static class Row extends ExchangeStructure3 {
			private int nInitialField;
			protected Row(String strStructureName, boolean bRepeat, boolean bExternal){
				super(strStructureName, bRepeat, bExternal);
				// The setters use positions 0 to 5 in this array. For example, setVALOR writes
				// fields[nInitialField+5], the last entry, VALOR, which is the only
				// ExchangeVariable_Double in this file.
				ExchangeVariable xRef[] = {
					new ExchangeVariable_String("COD_ACT_FISICO", "", true),
					new ExchangeVariable_Long("COD_MAGNITUD", "", true),
					new ExchangeVariable_Long("COD_UNIDAD", "", true),
					new ExchangeVariable_Long("ID_PROD_CARACTERISTICA", "", true),
					new ExchangeVariable_Long("ID_PROD_TIPO_CARACT", "", true),
					new ExchangeVariable_Double("VALOR", "", true)
				};
				nInitialField = appendFields(xRef);
			}
			public Row(){
				this("Row", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public void setCODACTFISICO(String myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODACTFISICO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+0], myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODACTFISICO);
				this.updateField(fields[nInitialField+0]);
			}
			/**
			 * setCODMAGNITUD, setCODUNIDAD, setIDPRODCARACTERISTICA and setIDPRODTIPOCARACT box
			 * their long into a Long and write positions 1 to 4 in order.
			 */
			public void setCODMAGNITUD(long myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODMAGNITUD) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+1], new Long(myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODMAGNITUD));
				this.updateField(fields[nInitialField+1]);
			}
			public void setCODUNIDAD(long myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODUNIDAD) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+2], new Long(myCENOPEPRODGETVALUES_DATOSVALORES_ROW_CODUNIDAD));
				this.updateField(fields[nInitialField+2]);
			}
			public void setIDPRODCARACTERISTICA(long myCENOPEPRODGETVALUES_DATOSVALORES_ROW_IDPRODCARACTERISTICA) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+3], new Long(myCENOPEPRODGETVALUES_DATOSVALORES_ROW_IDPRODCARACTERISTICA));
				this.updateField(fields[nInitialField+3]);
			}
			public void setIDPRODTIPOCARACT(long myCENOPEPRODGETVALUES_DATOSVALORES_ROW_IDPRODTIPOCARACT) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+4], new Long(myCENOPEPRODGETVALUES_DATOSVALORES_ROW_IDPRODTIPOCARACT));
				this.updateField(fields[nInitialField+4]);
			}
			/**
			 * The double is boxed with new Double to match the ExchangeVariable_Double declared at
			 * position 5.
			 */
			public void setVALOR(double myCENOPEPRODGETVALUES_DATOSVALORES_ROW_VALOR) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+5], new Double(myCENOPEPRODGETVALUES_DATOSVALORES_ROW_VALOR));
				this.updateField(fields[nInitialField+5]);
			}

		}
	}
	/**
	 * Section serialized as "DATOS_INCIDENCIAS". It follows the same repeated add and remove
	 * pattern as DATOSVALORES.
	 */
	public static class DATOSINCIDENCIAS extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected DATOSINCIDENCIAS(String strStructureName, boolean bRepeat, boolean bExternal){
			super(strStructureName, bRepeat, bExternal);
			ExchangeStructure xRef[] = {
				new Row()
			};
			nInitialComplexDefinition = appendComplexDefinitions(xRef);
		}
		public DATOSINCIDENCIAS(){
			this("DATOS_INCIDENCIAS", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Adds one more instance at offset 0. Duplicates are not checked here.
		 */
		public void addRow(Row myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		/**
		 * Removes the instance at nIndex. The range is left to removeInstance.
		 */
		public void removeRow(int nIndex) throws InvalidResult{
			this.readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}



		/**
		 * Repeated row with fourteen fields. It is the only type here whose setters read the
		 * shared Session.
		 */
		public static class Row extends ExchangeStructure3 {
			private int nInitialField;
			protected Row(String strStructureName, boolean bRepeat, boolean bExternal){
				super(strStructureName, bRepeat, bExternal);
				// The setters use positions 0 to 13 in this array. FEC_HOR_FIN_TS is at 8 and
				// FEC_HOR_INI_TS at 9, and setOPTIMISTLOCK writes 13, the last. Adding a field in
				// the middle means renumbering every later setter.
				ExchangeVariable xRef[] = {
					new ExchangeVariable_String("COD_MOTIVO", "", true),
					new ExchangeVariable_String("COD_NODO_ASOCIADO", "", true),
					new ExchangeVariable_String("COD_SUIN_USU", "", true),
					new ExchangeVariable_String("COD_TOLLER", "", true),
					new ExchangeVariable_String("DES_COMENTARIO", "", true),
					new ExchangeVariable_String("DES_CORT_MOTIVOS", "", true),
					new ExchangeVariable_String("DES_ESTADO", "", true),
					new ExchangeVariable_String("DES_TOLLER", "", true),
					new ExchangeVariable_DateTime("FEC_HOR_FIN_TS", "", true),
					new ExchangeVariable_DateTime("FEC_HOR_INI_TS", "", true),
					new ExchangeVariable_Long("ID_SUIN_ESTADO", "", true),
					new ExchangeVariable_Long("ID_SUIN_INCIDENCIAS", "", true),
					new ExchangeVariable_Long("IND_FACTURACION", "", true),
					new ExchangeVariable_Long("OPTIMIST_LOCK", "", true)
				};
				nInitialField = appendFields(xRef);
			}
			public Row(){
				this("Row", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public void setCODMOTIVO(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODMOTIVO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+0], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODMOTIVO);
				this.updateField(fields[nInitialField+0]);
			}
			public void setCODNODOASOCIADO(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODNODOASOCIADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+1], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODNODOASOCIADO);
				this.updateField(fields[nInitialField+1]);
			}
			public void setCODSUINUSU(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODSUINUSU) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+2], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODSUINUSU);
				this.updateField(fields[nInitialField+2]);
			}
			public void setCODTOLLER(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODTOLLER) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+3], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_CODTOLLER);
				this.updateField(fields[nInitialField+3]);
			}
			public void setDESCOMENTARIO(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESCOMENTARIO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+4], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESCOMENTARIO);
				this.updateField(fields[nInitialField+4]);
			}
			public void setDESCORTMOTIVOS(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESCORTMOTIVOS) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+5], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESCORTMOTIVOS);
				this.updateField(fields[nInitialField+5]);
			}
			public void setDESESTADO(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESESTADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+6], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESESTADO);
				this.updateField(fields[nInitialField+6]);
			}
			public void setDESTOLLER(String myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESTOLLER) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+7], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_DESTOLLER);
				this.updateField(fields[nInitialField+7]);
			}
			/**
			 * Before storing, the argument is replaced by CenBdiTimeZoneHelper's
			 * convertToClientDate result, using the user id from the calling thread's session. The
			 * stored value is therefore the converted date. Precondition: the thread's Session
			 * must hold a user, because getUser().getId() is called unconditionally. The static
			 * SESSION is read directly, so the result depends on the calling thread, not on which
			 * root structure holds this row.
			 */
			public void setFECHORFINTS(java.util.Date myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORFINTS) throws InvalidResult{
				myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORFINTS=CenBdiTimeZoneHelper.getInstance().convertToClientDate(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORFINTS, __CenOpeProdGetValues__.SESSION.get().getUser().getId());
				this.writeFieldValueObj(fields[nInitialField+8], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORFINTS);
				this.updateField(fields[nInitialField+8]);
			}
			/**
			 * Same conversion for FEC_HOR_INI_TS at index 9. Only the local parameter is
			 * reassigned, so calling the setter twice with one Date converts from the original
			 * each time rather than converting twice.
			 */
			public void setFECHORINITS(java.util.Date myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORINITS) throws InvalidResult{
				myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORINITS=CenBdiTimeZoneHelper.getInstance().convertToClientDate(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORINITS, __CenOpeProdGetValues__.SESSION.get().getUser().getId());
				this.writeFieldValueObj(fields[nInitialField+9], myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_FECHORINITS);
				this.updateField(fields[nInitialField+9]);
			}
			/**
			 * The remaining setters box their long into a Long and write indices 10 to 13. None of
			 * them touch the session.
			 */
			public void setIDSUINESTADO(long myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_IDSUINESTADO) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+10], new Long(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_IDSUINESTADO));
				this.updateField(fields[nInitialField+10]);
			}
			public void setIDSUININCIDENCIAS(long myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_IDSUININCIDENCIAS) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+11], new Long(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_IDSUININCIDENCIAS));
				this.updateField(fields[nInitialField+11]);
			}
			public void setINDFACTURACION(long myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_INDFACTURACION) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+12], new Long(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_INDFACTURACION));
				this.updateField(fields[nInitialField+12]);
			}
			/**
			 * OPTIMIST_LOCK is the last field, at index 13, and is stored as a Long like the other
			 * numeric fields of this row.
			 */
			public void setOPTIMISTLOCK(long myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_OPTIMISTLOCK) throws InvalidResult{
				this.writeFieldValueObj(fields[nInitialField+13], new Long(myCENOPEPRODGETVALUES_DATOSINCIDENCIAS_ROW_OPTIMISTLOCK));
				this.updateField(fields[nInitialField+13]);
			}

		}
	}
}
