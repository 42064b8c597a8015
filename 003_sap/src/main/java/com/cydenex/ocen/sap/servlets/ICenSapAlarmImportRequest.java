/*
 * Defines the shape of an alarm import request: one General block with two string fields, and an
 * AlarmList block holding repeated Alarm entries of ten string fields each. Each structure class
 * registers its child definitions in its protected constructor and keeps the start index returned
 * by the append call. Every getter reads at that index plus a fixed position, so the order of each
 * definitions array is what the getters depend on. The public no-argument constructors supply the
 * wire name and flags, then attach an arranger to the finished structure. Callers reach General
 * and AlarmList through the root, then walk the alarms by count and index.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;

public interface ICenSapAlarmImportRequest extends isf.servlets.Request, isf.servlets.IValidable{

	
	public com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.General getGeneral() throws isf.servlets.InvalidRequest;
	public com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.AlarmList getAlarmList() throws isf.servlets.InvalidRequest;

	
	public static class __CenSapAlarmImport__ extends isf.servlets.ExchangeStructure{

    				
		/**
		 * Start index returned by appendComplexDefinitions; getGeneral reads it plus 0 and
		 * getAlarmList reads it plus 1, matching the array order below.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapAlarmImport__(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.General()
					,new com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.AlarmList()
					};

				// Getters add their fixed position to this returned index, so swapping General and
				// AlarmList in the array above would make each getter cast the other structure and
				// fail with ClassCastException.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapAlarmImport__(){
			this("CenSapAlarmImport", false, false);
				// Java requires this(...) to come first, so the arranger is attached only after
				// both child definitions are registered.
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

			public com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.General getGeneral() throws isf.servlets.InvalidRequest{
		
					// Reads instance 0 of the definition at position 0; the cast holds only while
					// General stays first in the array.
					return (com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.General)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
						

			public com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.AlarmList getAlarmList() throws isf.servlets.InvalidRequest{
		
					return (com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.AlarmList)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
				}
						
	}


		
	public static class General extends isf.servlets.ExchangeStructure{

    				
		private int nInitialSimpleDefinition;

		protected General(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeVariable[] simpleDefinitions =
				{
					new ExchangeVariable_String("mail", "email usado")
					,new ExchangeVariable_String("path", "path del fichero")
					};

				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public General(){
			this("General", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

				

						
			/**
			 * The "mail" value is found by its position in simpleDefinitions (start index plus 0),
			 * not by its name, and the same holds for getPath at plus 1.
			 */
			public String getMail() throws isf.servlets.InvalidRequest{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
		

						
			public String getPath() throws isf.servlets.InvalidRequest{
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
		
	}


		
	public static class AlarmList extends isf.servlets.ExchangeStructure{

    				
		private int nInitialComplexDefinition;

		protected AlarmList(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bMandatory, bRepeatable);

			
				ExchangeStructure[] complexDefinitions =
				{
					new com.cydenex.ocen.sap.servlets.ICenSapAlarmImportRequest.AlarmList.Alarm()
					};

				// AlarmList registers a single complex definition, Alarm, so getAlarmCount and
				// getAlarm both read the start index plus 0.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public static class Alarm extends isf.servlets.ExchangeStructure{

    				
			private int nInitialSimpleDefinition;

			protected Alarm(String strName, boolean bRepeatable, boolean bMandatory){

				super(strName, bMandatory, bRepeatable);

				
					// All ten alarm values are declared as strings, so numeric limits such as
					// valorMax or allMin come back as text and any parsing is left to the caller.
					ExchangeVariable[] simpleDefinitions =
					{
						new ExchangeVariable_String("codImport", "Codigo de importacion de la medida")
						,new ExchangeVariable_String("valorMax", "Valor Maximo de la medida")
						,new ExchangeVariable_String("valorMin", "Valor Minimo de la medida")
						,new ExchangeVariable_String("gradiente", "Gradiente de la medida")
						,new ExchangeVariable_String("allMax", "Valor Maximo de alarma para la medida")
						,new ExchangeVariable_String("allMin", "Valor Minimo de alarma para la medida")
						,new ExchangeVariable_String("antPos", "Valor desplazamiento positivo alarma medicion anterior")
						,new ExchangeVariable_String("antNeg", "Valor desplazamiento negativo alarma medicion anterior")
						,new ExchangeVariable_String("medPos", "Valor desplazamiento positivo alarma respecto a media")
						,new ExchangeVariable_String("medNeg", "Valor desplazamiento negativo alarma respecto a media")
						};

					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			}

			public Alarm(){
				// Both flags are passed as true here, while General, AlarmList and the root pass
				// false for both.
				this("Alarm", true, true);
					writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

				}


						

					

							
				public String getCodImport() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
				}
			
							
				public String getValorMax() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
				}
			
							
				public String getValorMin() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
				}
			
							
				public String getGradiente() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
				}
			
							
				public String getAllMax() throws isf.servlets.InvalidRequest{
					// "allMax" is the fifth entry in the array above, so the read uses the start
					// index plus 4; inserting a field earlier in the array would shift this getter
					// and every later one.
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
				}
			
							
				public String getAllMin() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
				}
			
							
				public String getAntPos() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
				}
			
							
				public String getAntNeg() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
				}
			
							
				public String getMedPos() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
				}
			
							
				public String getMedNeg() throws isf.servlets.InvalidRequest{
					return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
				}
			
		}



				public AlarmList(){
			// The list travels under the wire name "Alarm_List", which differs from the class
			// name.
			this("Alarm_List", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));

			}


					

			

			public int getAlarmCount() throws isf.servlets.InvalidRequest{
		
					// Returns the number of Alarm instances present; valid indexes for getAlarm
					// run from 0 to this count minus one, so a count of 3 allows getAlarm(0)
					// through getAlarm(2).
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

			public ICenSapAlarmImportRequest.AlarmList.Alarm getAlarm(int i) throws isf.servlets.InvalidRequest{
		
					// Reads the i-th instance of the same Alarm definition that getAlarmCount
					// counts.
					return (ICenSapAlarmImportRequest.AlarmList.Alarm)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(i);
				}

						
	}



	
}
