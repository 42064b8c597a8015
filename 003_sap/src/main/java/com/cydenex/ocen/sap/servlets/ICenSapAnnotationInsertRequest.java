/*
 * Defines an annotation insert request nested three levels deep: the root holds an optional Global
 * block, Global holds an AnnotationList, and the list holds repeated Annotation entries with seven
 * fields each. All of these structures use ExchangeStructure3 with the second arranger
 * implementation. Each getter reads at the start index stored at construction plus a fixed
 * position. The root keeps a per-thread Session that getFecha reads to convert the annotation date
 * for the session user, so a session must be set on the reading thread first. Every field and
 * block has an exists method that turns InvalidRequest into false, letting callers probe optional
 * parts without catching.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.Session;

public interface ICenSapAnnotationInsertRequest extends isf.servlets.Request, isf.servlets.IValidable{

	
	public com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global getGlobal() throws isf.servlets.InvalidRequest;
	public boolean existsGlobal() ;

	
	public static class __CenSapAnnotationInsert__ extends isf.servlets.ExchangeStructure3{

		/**
		 * SESSION is held per thread, so writeSession replaces it only for the calling thread. getFecha
		 * reads this field directly, not through readSession.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){protected Session initialValue(){return new Session();}};
		
		/**
		 * Because SESSION is inheritable, a thread started from this one after the call copies the
		 * session set here; a thread that never had one set gets a new empty Session.
		 */
		void writeSession(Session s){
			SESSION.set(s);
		}
		Session readSession(){
			return SESSION.get();
		}
				
		private int nInitialComplexDefinition;

		protected __CenSapAnnotationInsert__(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global()
					};

				// Global is the root's only complex definition, and getGlobal reads it at the
				// start index plus 0.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapAnnotationInsert__(){
			this("CenSapAnnotationInsert", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

			}


					

			public com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global getGlobal() throws isf.servlets.InvalidRequest{
		
					return (com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
		

			public boolean existsGlobal() {
				try{
					return getGlobal() != null;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		
	}


		
	public static class Global extends isf.servlets.ExchangeStructure3{

    				
		/**
		 * This is Global's own start index; its single AnnotationList definition is read at this
		 * index plus 0.
		 */
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global.AnnotationList()
					};

				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public Global(){
			this("Global", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

			}


					

			public com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global.AnnotationList getAnnotationList() throws isf.servlets.InvalidRequest{
		
					return (com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global.AnnotationList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
		

			/**
			 * Returns false when no AnnotationList instance is read or when reading it throws
			 * InvalidRequest.
			 */
			public boolean existsAnnotationList() {
				try{
					return getAnnotationList() != null;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		

		public static class AnnotationList extends isf.servlets.ExchangeStructure3{

    				
			private int nInitialComplexDefinition;

			protected AnnotationList(String strName, boolean bRepeatable, boolean bMandatory){

				super(strName, bRepeatable, bMandatory);

				
					ExchangeStructure[] complexDefinitions =
					{
						new com.cydenex.ocen.sap.servlets.ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation()
						};

					nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

			}

			public static class Annotation extends isf.servlets.ExchangeStructure3{

    				
				private int nInitialSimpleDefinition;

				protected Annotation(String strName, boolean bRepeatable, boolean bMandatory){

					super(strName, bRepeatable, bMandatory);

					
						// Positions run id_element 0, des_medida 1, fecha 2, description 3,
						// flg_report_bol 4, flg_report_diag 5, flg_report_diag_evt 6; each getter
						// below hard-codes its position, so reordering here requires changing
						// them.
						ExchangeVariable[] simpleDefinitions =
						{
							new ExchangeVariable_String("id_element", "ID_ELEM_ARBOL", true)
							,new ExchangeVariable_String("des_medida", "DESCRIPCION DEL ELEMENTO ASOCIADO POR LA MEDIDA")
							,new ExchangeVariable_DateTime("fecha", "FECHA ANOTACIÓN", true)
							,new ExchangeVariable_String("description", "DESCRIPCION", true)
							,new ExchangeVariable_Int("flg_report_bol", "FLAG TO BOLLETIN REPORT", true)
							,new ExchangeVariable_Int("flg_report_diag", "FLAG TO DIAGRAM")
							,new ExchangeVariable_Int("flg_report_diag_evt", "FLAG TO DIAGRAM EVENT", true)
							};

						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

				}

				public Annotation(){
					// Passes true then false, which by this constructor's parameter names makes
					// the entry repeatable and not mandatory, so the list can hold several
					// annotations.
					this("Annotation", true, false);
						writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

					}


							

						

							
				public String getIdElement() throws isf.servlets.InvalidRequest{
					// Reads position 0; existsIdElement below treats a null value as absent.
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
				public boolean existsIdElement() {
					try{
						return getIdElement() != null;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				public String getDesMedida() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
				public boolean existsDesMedida() {
					try{
						return getDesMedida() != null;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				// The date is converted to the server's time zone for the session user
				public java.util.Date getFecha() throws isf.servlets.InvalidRequest{
					// Position 2 holds the raw date, which is converted with the user id from the
					// calling thread's SESSION before it is returned.
					java.util.Date result = (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				return com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToServerDate(result, __CenSapAnnotationInsert__.SESSION.get().getUser().getId());
				}
				public boolean existsFecha() {
					try{
						// This runs getFecha, so the check applies to the converted date and also
						// needs the thread's session to supply a user.
						return getFecha() != null;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				public String getDescription() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
				public boolean existsDescription() {
					try{
						return getDescription() != null;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				public int getFlgReportBol() throws isf.servlets.InvalidRequest{
					// The Integer result is unboxed to int, so this getter can never return a
					// missing value as null.
					return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true);
				}
				public boolean existsFlgReportBol() {
					try{
						// A primitive int cannot be null, so this check only asks whether the read
						// completes without InvalidRequest.
						getFlgReportBol();
						return true;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				public int getFlgReportDiag() throws isf.servlets.InvalidRequest{
					return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true);
				}
				public boolean existsFlgReportDiag() {
					try{
						getFlgReportDiag();
						return true;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
							
				public int getFlgReportDiagEvt() throws isf.servlets.InvalidRequest{
					return (Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true);
				}
				public boolean existsFlgReportDiagEvt() {
					try{
						getFlgReportDiagEvt();
						return true;
					}
					catch(isf.servlets.InvalidRequest irex){
						return false;
					}
				}
			
		}



				public AnnotationList(){
			// The list travels under the wire name "Annotation_list" and passes false for both
			// flags.
			this("Annotation_list", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));

			}


					

			

			public int getAnnotationCount() throws isf.servlets.InvalidRequest{
		
					// Counts the Annotation instances in the list; getAnnotation accepts indexes
					// from 0 to this count minus one.
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

			public ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation getAnnotation(int i) throws isf.servlets.InvalidRequest{
		
					return (ICenSapAnnotationInsertRequest.Global.AnnotationList.Annotation)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
				}

			public boolean existsAnnotation() {
				try{
					// True only when at least one annotation is present; a count of 0 gives false,
					// and so does an InvalidRequest.
					return getAnnotationCount()>0;
				}
				catch(isf.servlets.InvalidRequest irex){
					return false;
				}
			}
		

						
		}



				
	}



	
}
