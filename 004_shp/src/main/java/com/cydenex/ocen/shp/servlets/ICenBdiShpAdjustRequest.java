/*
 * Declares the request contract for an adjustment call, with nested exchange structures describing
 * its shape. __CenBdiShpAdjust__ is the root, named CenBdiShpAdjust, and holds one ADJUST element.
 * ADJUST holds two row tables of tank measures, a final-results block, a CONTROL block and a table
 * of volume differences. Each structure registers its children or fields in its constructor, and
 * its getters read them back by position: single blocks through readInstance(0), tables through
 * getRowCount and getRow(index). Every field is read as a String except ID_CARGA, which is a Long.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Same signature as getADJUST on __CenBdiShpAdjust__ below, which reads the root's only child.
 */
public interface ICenBdiShpAdjustRequest extends Request, IValidable{
		public ADJUST getADJUST()throws InvalidRequest;
		public static class ADJUST extends ExchangeStructure{
				/**
				 * Holds the value returned by appendComplexDefinitions. Each getter adds its
				 * child's position in the complexDefinitions array to this value.
				 */
				private int nInitialComplexDefinition;
				protected ADJUST(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				// The getters below use offsets 0 to 4 in exactly this order. Inserting, removing
				// or reordering an entry here means renumbering them.
				ExchangeStructure complexDefinitions[] = {new CENSHPCALCULATEDMEASURESTEMPERATURE(), new CENSHPCALCULATEDMEASURESTANKS(), new CENSHPFINALRESULTSDATA(), new CONTROL(), new CENSHPVOLUMENDIF()};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);}
				public ADJUST(){
				this("ADJUST", false, false);
				// Only this public constructor attaches a StructureArrangerNudeImpl; the protected
				// one attaches none.
				writeArranger(new StructureArrangerNudeImpl(this));}
				public CENSHPCALCULATEDMEASURESTEMPERATURE getCENSHPCALCULATEDMEASURESTEMPERATURE()throws InvalidRequest{
				// Each child here is declared neither repeatable nor mandatory, so only instance 0
				// is read.
				return (CENSHPCALCULATEDMEASURESTEMPERATURE)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);}
				public CENSHPCALCULATEDMEASURESTANKS getCENSHPCALCULATEDMEASURESTANKS()throws InvalidRequest{
				return (CENSHPCALCULATEDMEASURESTANKS)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);}
				public CENSHPFINALRESULTSDATA getCENSHPFINALRESULTSDATA()throws InvalidRequest{
				return (CENSHPFINALRESULTSDATA)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);}
				public CONTROL getCONTROL()throws InvalidRequest{
				return (CONTROL)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);}
				public CENSHPVOLUMENDIF getCENSHPVOLUMENDIF()throws InvalidRequest{
				return (CENSHPVOLUMENDIF)readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);}
				public static class CENSHPCALCULATEDMEASURESTEMPERATURE extends ExchangeStructure{
						private int nInitialComplexDefinition;
						protected CENSHPCALCULATEDMEASURESTEMPERATURE(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						// The single Row definition sits at offset 0, and both getRowCount and
						// getRow use it.
						ExchangeStructure complexDefinitions[] = {new Row()};
						nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);}
						public CENSHPCALCULATEDMEASURESTEMPERATURE(){
						this("CENSHP_CALCULATED_MEASURES_TEMPERATURE", false, false);
						writeArranger(new StructureArrangerNudeImpl(this));}
						public int getRowCount()throws InvalidRequest{
						// Use this count as the exclusive upper bound when looping over getRow,
						// whose index starts at 0.
						return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();}
						public Row getRow(int index)throws InvalidRequest{
						return (Row)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);}
						public static class Row extends ExchangeStructure{
								private int nInitialField;
								protected Row(String strName, boolean bRepeatable, boolean bMandatory){
								super(strName, bMandatory, bRepeatable);
								// The getters read these four variables by position, 0 to 3, in
								// this order.
								ExchangeVariable fields[] = {new ExchangeVariable_String("ID_TANQUE", ""), new ExchangeVariable_String("DESCRIPCION", ""), new ExchangeVariable_String("VAP", ""), new ExchangeVariable_String("LIQ", "")};
								nInitialField = appendFields(fields);}
								public Row(){
								// Called with repeatable true and mandatory true, so the
								// superclass receives mandatory true and repeatable true.
								this("row", true, true);
								writeArranger(new StructureArrangerNudeImpl(this));}
								public String getIDTANQUE()throws InvalidRequest{
								// fields is the inherited array, not the local one built in the
								// constructor. nInitialField marks where this row's variables
								// begin in it.
								return (String)readFieldValue(fields[nInitialField + 0],false);}
								public String getDESCRIPCION()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 1],false);}
								public String getVAP()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 2],false);}
								public String getLIQ()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 3],false);}}}
				public static class CENSHPCALCULATEDMEASURESTANKS extends ExchangeStructure{
						private int nInitialComplexDefinition;
						protected CENSHPCALCULATEDMEASURESTANKS(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						ExchangeStructure complexDefinitions[] = {new Row()};
						nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);}
						public CENSHPCALCULATEDMEASURESTANKS(){
						this("CENSHP_CALCULATED_MEASURES_TANKS", false, false);
						writeArranger(new StructureArrangerNudeImpl(this));}
						public int getRowCount()throws InvalidRequest{
						return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();}
						public Row getRow(int index)throws InvalidRequest{
						return (Row)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);}
						public static class Row extends ExchangeStructure{
								private int nInitialField;
								protected Row(String strName, boolean bRepeatable, boolean bMandatory){
								super(strName, bMandatory, bRepeatable);
								// Ten string variables. The getters use offsets 0 to 9 in this
								// order, so a new field belongs at the end, or every later offset
								// shifts.
								ExchangeVariable fields[] = {new ExchangeVariable_String("ID_TANQUE", ""), new ExchangeVariable_String("MEDIA_NIVEL", ""), new ExchangeVariable_String("DENSIDAD_C", ""), new ExchangeVariable_String("CONTRACCION_C", ""), new ExchangeVariable_String("ASIENTO_C", ""), new ExchangeVariable_String("ESCORA_C", ""), new ExchangeVariable_String("NIVEL_CORREGIDO", ""), new ExchangeVariable_String("VOLUMEN", ""), new ExchangeVariable_String("CONTRACCION_SELFSUP_C", ""), new ExchangeVariable_String("VOLUMEN_FINAL", "")};
								nInitialField = appendFields(fields);}
								public Row(){
								this("row", true, true);
								writeArranger(new StructureArrangerNudeImpl(this));}
								public String getIDTANQUE()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 0],false);}
								public String getMEDIANIVEL()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 1],false);}
								public String getDENSIDADC()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 2],false);}
								public String getCONTRACCIONC()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 3],false);}
								public String getASIENTOC()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 4],false);}
								public String getESCORAC()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 5],false);}
								public String getNIVELCORREGIDO()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 6],false);}
								public String getVOLUMEN()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 7],false);}
								public String getCONTRACCIONSELFSUPC()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 8],false);}
								public String getVOLUMENFINAL()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 9],false);}}}
				public static class CENSHPFINALRESULTSDATA extends ExchangeStructure{
						private int nInitialField;
						protected CENSHPFINALRESULTSDATA(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						// Fifteen string variables read at offsets 0 to 14. The names, including
						// LNG_AVG_DENSITTY and BOIL_OFF_CONSUMTION, are used exactly as written,
						// and the getter names follow them.
						ExchangeVariable fields[] = {new ExchangeVariable_String("VOLUME_LOADED", ""), new ExchangeVariable_String("MEASURED_VOLUME", ""), new ExchangeVariable_String("PLANT_ACCURACY", ""), new ExchangeVariable_String("BOIL_OFF_HHV", ""), new ExchangeVariable_String("BOIL_OFF_DENSITY", ""), new ExchangeVariable_String("BOIL_OFF_RETURNED", ""), new ExchangeVariable_String("LNG_AVG_DENSITTY", ""), new ExchangeVariable_String("LNG_AVG_HHV", ""), new ExchangeVariable_String("WOBBE", ""), new ExchangeVariable_String("LNG_VOL_CONSUMED", ""), new ExchangeVariable_String("ENERGY_CONSUMED", ""), new ExchangeVariable_String("MASS", ""), new ExchangeVariable_String("ENERGY", ""), new ExchangeVariable_String("COOLDOWN_MASS", ""), new ExchangeVariable_String("BOIL_OFF_CONSUMTION", "")};
						nInitialField = appendFields(fields);}
						public CENSHPFINALRESULTSDATA(){
						// Neither repeatable nor mandatory, so it is a single block that ADJUST
						// reads at instance 0.
						this("CENSHP_FINAL_RESULTS_DATA", false, false);
						writeArranger(new StructureArrangerNudeImpl(this));}
						public String getVOLUMELOADED()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 0],false);}
						public String getMEASUREDVOLUME()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 1],false);}
						public String getPLANTACCURACY()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 2],false);}
						public String getBOILOFFHHV()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 3],false);}
						public String getBOILOFFDENSITY()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 4],false);}
						public String getBOILOFFRETURNED()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 5],false);}
						public String getLNGAVGDENSITTY()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 6],false);}
						public String getLNGAVGHHV()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 7],false);}
						public String getWOBBE()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 8],false);}
						public String getLNGVOLCONSUMED()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 9],false);}
						public String getENERGYCONSUMED()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 10],false);}
						public String getMASS()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 11],false);}
						public String getENERGY()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 12],false);}
						public String getCOOLDOWNMASS()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 13],false);}
						public String getBOILOFFCONSUMTION()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 14],false);}}
				public static class CONTROL extends ExchangeStructure{
						private int nInitialField;
						protected CONTROL(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						// ID_CARGA is an ExchangeVariable_Long with a description string, while
						// the other three are strings with an empty one. OPTIMIST_LOCK stays a
						// String here, although the daily-report request returns its lock as a
						// Long.
						ExchangeVariable fields[] = {new ExchangeVariable_String("STEP", ""), new ExchangeVariable_String("ID_ADJUST", ""), new ExchangeVariable_String("OPTIMIST_LOCK", ""), new ExchangeVariable_Long("ID_CARGA", "Identificador de la carga")};
						nInitialField = appendFields(fields);}
						public CONTROL(){
						this("CONTROL", false, false);
						writeArranger(new StructureArrangerNudeImpl(this));}
						public String getSTEP()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 0],false);}
						public String getIDADJUST()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 1],false);}
						public String getOPTIMISTLOCK()throws InvalidRequest{
						return (String)readFieldValue(fields[nInitialField + 2],false);}
						public Long getIDCARGA()throws InvalidRequest{
						// The cast to Long relies on the ExchangeVariable_Long declared at offset
						// 3.
						return (Long)readFieldValue(fields[nInitialField + 3],false);}}
				public static class CENSHPVOLUMENDIF extends ExchangeStructure{
						private int nInitialComplexDefinition;
						protected CENSHPVOLUMENDIF(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						// Same layout as the two measure tables: one Row definition at offset 0.
						ExchangeStructure complexDefinitions[] = {new Row()};
						nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);}
						public CENSHPVOLUMENDIF(){
						this("CENSHP_VOLUMEN_DIF", false, false);
						writeArranger(new StructureArrangerNudeImpl(this));}
						public int getRowCount()throws InvalidRequest{
						return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();}
						public Row getRow(int index)throws InvalidRequest{
						return (Row)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);}
						public static class Row extends ExchangeStructure{
								private int nInitialField;
								protected Row(String strName, boolean bRepeatable, boolean bMandatory){
								super(strName, bMandatory, bRepeatable);
								// Two variables, read at offsets 0 and 1.
								ExchangeVariable fields[] = {new ExchangeVariable_String("ID_TANQUE", ""), new ExchangeVariable_String("VOLUMEN", "")};
								nInitialField = appendFields(fields);}
								public Row(){
								this("row", true, true);
								writeArranger(new StructureArrangerNudeImpl(this));}
								public String getIDTANQUE()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 0],false);}
								public String getVOLUMEN()throws InvalidRequest{
								return (String)readFieldValue(fields[nInitialField + 1],false);}}}}
		/**
		 * Root structure of the whole request; its only child is ADJUST.
		 */
		public static class __CenBdiShpAdjust__ extends ExchangeStructure {
		/**
		    *
		    * @param bMandatory
		    *		Whether this struct represents a mandatory field or not.
		    * @param bRepeatable
		    *		Whether this struct admits repetitions or not.
		    *
		    */
		    protected __CenBdiShpAdjust__(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// ADJUST is the only child, so getADJUST reads offset 0.
				ExchangeStructure complexDefinitions[] = {
			
					new ADJUST()
			};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			/**
			 * Declared after the constructor, but the field has no initializer, so the value the
			 * constructor assigns stays in place for the getter.
			 */
			private int nInitialComplexDefinition;
			public __CenBdiShpAdjust__() {

				// Root element name CenBdiShpAdjust, neither repeatable nor mandatory.
				this("CenBdiShpAdjust", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			public ADJUST getADJUST() throws InvalidRequest
			{
								// Returns the first and only ADJUST instance.
								return (ADJUST)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0); 	
			}
		}
}
