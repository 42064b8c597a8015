/*
 * Models the request read by an adjust call: a root holding one Adjust node, which holds one
 * Control node and one FinalResults node. Control carries identifiers and a lock value;
 * FinalResults carries fifteen result values, each declared as a string. Each constructor
 * registers its children or fields and stores the start index the base returns, and each getter
 * reads at that index plus a fixed offset, so the getters rely on the array order. Each structure
 * here is built with false, false and read as instance 0; none is read by count.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpAdjustLDRequest extends Request, IValidable
{
	public Adjust getAdjust() throws InvalidRequest;
	
	public static class __CenShpAdjustLD__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected __CenShpAdjustLD__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new Adjust()
			};
			// Adjust is the only child, at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenShpAdjustLD__()
		{
			this("CenShpAdjustLD", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public Adjust getAdjust() throws InvalidRequest
		{
			// Reaches the Adjust node, whose getters lead on to Control and FinalResults; a caller
			// goes from the root to Adjust, then to the child it needs.
			return (Adjust)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
	}
	public static class Adjust extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected Adjust(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new Control(),
				new FinalResults()
			};
			// Control at offset 0 and FinalResults at offset 1; getControl and getFinalResults
			// read those slots, each as instance 0.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Adjust()
		{
			this("Adjust", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public Control getControl() throws InvalidRequest
		{
			return (Control)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
		public FinalResults getFinalResults() throws InvalidRequest
		{
			return (FinalResults)(readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0));
		}
		
		/**
		 * Has four fields and is a different class from the one-field Control in
		 * ICenShpAdjustLDResult, even though the two share a name.
		 */
		public static class Control extends ExchangeStructure
		{
			private int nInitialField;
			
			protected Control(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				/* Fields */
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("id_adjust", "Identificador del ajuste"),
					new ExchangeVariable_String("LD_flag", "L-load D-discharge"),
					new ExchangeVariable_String("id_process", "identificador de la carga o la descarga"),
					new ExchangeVariable_String("optimist_lock", "optimist lock")
				};
				// Offsets: id_adjust 0, LD_flag 1, id_process 2, optimist_lock 3.
				nInitialField = appendFields(fields);
			}
			public Control()
			{
				this("Control", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			
			public String getIdAdjust() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+0], false));
			}
			
			public String getLDFlag() throws InvalidRequest
			{
				// Returns the text as stored; the field description names L and D, but no getter
				// here interprets the value.
				return (String)(readFieldValue(fields[nInitialField+1], false));
			}
			
			public String getIdProcess() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+2], false));
			}
			
			public String getOptimistLock() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+3], false));
			}
			
			
			
			
		}
		public static class FinalResults extends ExchangeStructure
		{
			private int nInitialField;
			
			protected FinalResults(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				/* Fields */
				ExchangeVariable[] fields = {
					new ExchangeVariable_String("lng_avg_hhv", "PCS GNL medio en kWh/kg"),
					new ExchangeVariable_String("lng_avg_hhv_mj_m3", "PCS GNL medio en MJ/m3"),
					new ExchangeVariable_String("lng_avg_density", "Densidad GNL"),
					new ExchangeVariable_String("wobbe", "Índice wobbe"),
					new ExchangeVariable_String("k1", ""),
					new ExchangeVariable_String("k2", ""),
					new ExchangeVariable_String("boilOff_returned", "PCS gas retornado"),
					new ExchangeVariable_String("boilOff_density", "densidad de gas retornado"),
					new ExchangeVariable_String("boilOff_volume", "volumen de gas retornado"),
					new ExchangeVariable_String("boilOff_energy", "energía de gas retornado en kWh"),
					new ExchangeVariable_String("mass", "masa GNL bruto"),
					new ExchangeVariable_String("energy", "energía GNL bruto"),
					new ExchangeVariable_String("consumption_volume", "volumen de gas consumido"),
					new ExchangeVariable_String("consumption_energy", "energía de gas consumido"),
					new ExchangeVariable_String("final_energy", "energía transferida en kWh")
				};
				// Offsets run in array order from 0 (lng_avg_hhv) to 14 (final_energy); k1 and k2,
				// at 4 and 5, are the only fields with an empty description. Example: with a start
				// index of 0, getMass reads fields[10].
				nInitialField = appendFields(fields);
			}
			public FinalResults()
			{
				this("FinalResults", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			
			
			public String getLngAvgHhv() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+0], false));
			}
			
			public String getLngAvgHhvMjM3() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+1], false));
			}
			
			public String getLngAvgDensity() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+2], false));
			}
			
			public String getWobbe() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+3], false));
			}
			
			public String getK1() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+4], false));
			}
			
			public String getK2() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+5], false));
			}
			
			public String getBoilOffReturned() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+6], false));
			}
			
			public String getBoilOffDensity() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+7], false));
			}
			
			public String getBoilOffVolume() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+8], false));
			}
			
			public String getBoilOffEnergy() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+9], false));
			}
			
			public String getMass() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+10], false));
			}
			
			public String getEnergy() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+11], false));
			}
			
			public String getConsumptionVolume() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+12], false));
			}
			
			public String getConsumptionEnergy() throws InvalidRequest
			{
				return (String)(readFieldValue(fields[nInitialField+13], false));
			}
			
			public String getFinalEnergy() throws InvalidRequest
			{
				// Last field, offset 14; a field appended to the end of the array would take
				// offset 15 and leave these getters unchanged.
				return (String)(readFieldValue(fields[nInitialField+14], false));
			}
			
			
			
			
		}
		
		
	}
	
	
}
