package com.cydenex.ocen.operacion.servlets;

public interface ICenopePadiCCFillReportResult extends isf.servlets.Result, isf.servlets.IValidable
{
	/**
	 * Being declared inside an interface, Eventos is implicitly public and static. Its groups are
	 * declared static as well, so they can be created without an Eventos instance.
	 */
	class Eventos extends isf.servlets.ExchangeStructure3
	{

	/**
	* Class definition for group grupoII.
	*/

	public static class GrupoII extends isf.servlets.ExchangeStructure3
	{	
		/**
		 * Start index of this group's variables in the inherited simpleDefinitions array. Every
		 * setter below adds a fixed offset from 41 to 80 to it, so the offsets only hold while the
		 * appended list keeps the same order.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Offsets in this group run from 41 to 80, three per measure in Dia, Mes, Anio order. A
		 * value written at nInitialSimpleDefinition + k goes to the intended field only while the
		 * variable at position k carries the matching name. For example, offset 42 is
		 * "arranquesFactDia" and offset 80 is "rechazosGoFactAnio".
		 */
		public void setRechazosGoOdcAnio(String rechazosGoOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 41], rechazosGoOdcAnio );
			// The structure is refreshed only after the value has been stored, so it always sees
			// the new value. If writeFieldValueObj throws InvalidResult, this update is skipped
			// and the exception reaches the caller.
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 41] );	
		}

		public void setArranquesFactDia(String arranquesFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 42], arranquesFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 42] );	
		}

		public void setArranquesFactMes(String arranquesFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 43], arranquesFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 43] );	
		}

		public void setArranquesFactAnio(String arranquesFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 44], arranquesFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 44] );	
		}

		public void setArranquesFFactDia(String arranquesFFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 45], arranquesFFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 45] );	
		}

		public void setArranquesFFactMes(String arranquesFFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 46], arranquesFFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 46] );	
		}

		public void setArranquesFFactAnio(String arranquesFFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 47], arranquesFFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 47] );	
		}

		public void setArranquesGoFactDia(String arranquesGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 48], arranquesGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 48] );	
		}

		public void setArranquesGoFactMes(String arranquesGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 49], arranquesGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 49] );	
		}

		public void setArranquesGoFactAnio(String arranquesGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 50], arranquesGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 50] );	
		}

		public void setDisparosAcFactDia(String disparosAcFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 51], disparosAcFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 51] );	
		}

		public void setDisparosAcFactMes(String disparosAcFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 52], disparosAcFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 52] );	
		}

		public void setDisparosAcFactAnio(String disparosAcFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 53], disparosAcFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 53] );	
		}

		public void setDisparosAcGoFactDia(String disparosAcGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 54], disparosAcGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 54] );	
		}

		public void setDisparosAcGoFactMes(String disparosAcGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 55], disparosAcGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 55] );	
		}

		public void setDisparosAcGoFactAnio(String disparosAcGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 56], disparosAcGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 56] );	
		}

		public void setDisparosBcFactDia(String disparosBcFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 57], disparosBcFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 57] );	
		}

		public void setDisparosBcFactMes(String disparosBcFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 58], disparosBcFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 58] );	
		}

		public void setDisparosBcFactAnio(String disparosBcFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 59], disparosBcFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 59] );	
		}

		public void setDisparosBcGoFactDia(String disparosBcGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 60], disparosBcGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 60] );	
		}

		public void setDisparosBcGoFactMes(String disparosBcGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 61], disparosBcGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 61] );	
		}

		public void setDisparosBcGoFactAnio(String disparosBcGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 62], disparosBcGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 62] );	
		}

		public void setPlsFactDia(String plsFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 63], plsFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 63] );	
		}

		public void setPlsFactMes(String plsFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 64], plsFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 64] );	
		}

		public void setPlsFactAnio(String plsFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 65], plsFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 65] );	
		}

		public void setPlsGoFactDia(String plsGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 66], plsGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 66] );	
		}

		public void setPlsGoFactMes(String plsGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 67], plsGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 67] );	
		}

		public void setPlsGoFactAnio(String plsGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 68], plsGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 68] );	
		}

		public void setEsoFactDia(String esoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 69], esoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 69] );	
		}

		public void setEsoFactMes(String esoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 70], esoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 70] );	
		}

		public void setEsoFactAnio(String esoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 71], esoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 71] );	
		}

		public void setEsoGoFactDia(String esoGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 72], esoGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 72] );	
		}

		public void setEsoGoFactMes(String esoGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 73], esoGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 73] );	
		}

		public void setEsoGoFactAnio(String esoGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 74], esoGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 74] );	
		}

		/**
		 * Offsets 75 to 80 are the last six of the 81 entries, and 80 is the highest offset in
		 * use. A new field would have to take 81 and also be appended at the end of the variable
		 * list.
		 */
		public void setRechazosFactDia(String rechazosFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 75], rechazosFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 75] );	
		}

		public void setRechazosFactMes(String rechazosFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 76], rechazosFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 76] );	
		}

		public void setRechazosFactAnio(String rechazosFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 77], rechazosFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 77] );	
		}

		public void setRechazosGoFactDia(String rechazosGoFactDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 78], rechazosGoFactDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 78] );	
		}

		public void setRechazosGoFactMes(String rechazosGoFactMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 79], rechazosGoFactMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 79] );	
		}

		public void setRechazosGoFactAnio(String rechazosGoFactAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 80], rechazosGoFactAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 80] );	
		}

	}	// Fin grupoII de Eventos

	/**
	* Class definition for group grupoIII.
	*/

	public static class GrupoIII extends isf.servlets.ExchangeStructure3
	{	
		/**
		 * Same role as in GrupoII. This is assigned once, in the constructor, from the value
		 * returned by appendSimpleDefinitions. The setters in this class use offsets 0 to 9 from
		 * it.
		 */
		private int nInitialSimpleDefinition;

		/** 
		 * Construct the group fields and link it to this container and structures
		 **/	
				
		protected GrupoIII(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// super must run first, so the name and the repeatable and mandatory flags are set
			// before the variables are appended.
			super(strName, bRepeatable, bMandatory);
		
			// This local array shadows the inherited simpleDefinitions field. The setters index
			// the inherited array, so each entry's position here (0 to 80) is the offset
			// hard-coded in its setter. Inserting, removing or reordering an entry moves every
			// later setter onto the wrong variable without any error.
			isf.servlets.ExchangeVariable simpleDefinitions[]=	{  new isf.servlets.ExchangeVariable_String( "arranquesOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesEOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoOdcAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesFFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "arranquesGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosAcGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "disparosBcGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "plsGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "esoGoFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosFactAnio","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactDia","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactMes","") , 
											 new isf.servlets.ExchangeVariable_String( "rechazosGoFactAnio","") 
				};
			
			// appendSimpleDefinitions returns the index at which these 81 variables start in the
			// inherited array. Each setter adds its fixed offset to that start. For example, with
			// a start of 10, setArranquesOdcMes (offset 1) reaches index 11 and rechazosGoFactAnio
			// (offset 80) reaches index 90.
			nInitialSimpleDefinition=appendSimpleDefinitions( simpleDefinitions );


		}
		/**
		 * This constructor fixes the group name to "grupoIII", marks it neither repeatable nor
		 * mandatory, and is the only path in this class that attaches an arranger. Instances built
		 * through the protected constructor get no arranger from this class.
		 */
		public GrupoIII()
		{
			this( "grupoIII", false, false  );
			
			// The arranger is created with this only after this(...) has appended all 81
			// variables. It is therefore built over a group whose variables and start index are
			// already set.
			isf.servlets.StructureArrangerNudeImpl2 sa= new isf.servlets.StructureArrangerNudeImpl2(this);
			writeArranger( sa );
				
		}
		/**
		 * Offsets 0 to 2 are the arranquesOdc triple, 3 to 5 arranquesGoOdc, 6 to 8 arranquesFOdc,
		 * and 9 arranquesEOdcDia, each matching the array built in the constructor. Each setter
		 * writes the value and then updates the structure, in that order.
		 */
		public void setArranquesOdcDia(String arranquesOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0], arranquesOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0] );	
		}

		public void setArranquesOdcMes(String arranquesOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1], arranquesOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1] );	
		}

		public void setArranquesOdcAnio(String arranquesOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2], arranquesOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2] );	
		}

		public void setArranquesGoOdcDia(String arranquesGoOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 3], arranquesGoOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 3] );	
		}

		public void setArranquesGoOdcMes(String arranquesGoOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 4], arranquesGoOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 4] );	
		}

		public void setArranquesGoOdcAnio(String arranquesGoOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 5], arranquesGoOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 5] );	
		}

		public void setArranquesFOdcDia(String arranquesFOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 6], arranquesFOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 6] );	
		}

		public void setArranquesFOdcMes(String arranquesFOdcMes) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 7], arranquesFOdcMes );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 7] );	
		}

		public void setArranquesFOdcAnio(String arranquesFOdcAnio) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 8], arranquesFOdcAnio );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 8] );	
		}

		/**
		 * Offset 9 is the first entry of the arranquesEOdc triple, so it must stay directly after
		 * the arranquesFOdc triple in the array.
		 */
		public void setArranquesEOdcDia(String arranquesEOdcDia) throws isf.servlets.InvalidResult
		{	
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 9], arranquesEOdcDia );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 9] );	
		}

	}	// Fin grupoIII de Eventos

	}
}
