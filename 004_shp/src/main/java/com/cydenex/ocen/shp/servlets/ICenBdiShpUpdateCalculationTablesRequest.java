/*
 * Models the request read by an update-calculation-tables call: a root holding one VesselData node
 * and two indexed lists of Tank and Gauge entries. Each leaf node registers its string fields and
 * keeps the start index from appendFields; each getter reads fields at that index plus its offset
 * and casts the value to String. The root's complex definitions array fixes the offsets the root
 * getters use (VesselData 0, Tank 1, Gauge 2), so reordering it would hand back the wrong
 * structure and make the casts fail.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenBdiShpUpdateCalculationTablesRequest extends Request, IValidable
{
	public VesselData getVesselData() throws InvalidRequest;
	
	public int getTankCount() throws InvalidRequest;
	
	public Tank getTank(int index) throws InvalidRequest;
	
	public int getGaugeCount() throws InvalidRequest;
	
	public Gauge getGauge(int index) throws InvalidRequest;
	
	public static class __CenBdiShpUpdateCalculationTables__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected __CenBdiShpUpdateCalculationTables__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new VesselData(),
				new Tank(),
				new Gauge()
			};
			// A new child belongs at the end of this array so the offsets already used by the
			// getters stay valid.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenBdiShpUpdateCalculationTables__()
		{
			this("CenBdiShpUpdateCalculationTables", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public VesselData getVesselData() throws InvalidRequest
		{
			// Single-instance read: instance 0 of offset 0.
			return (VesselData)(readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
		}
		
		public int getTankCount() throws InvalidRequest
		{
			// Tank count and Tank reads share offset 1; Gauge uses offset 2 in the same way.
			return(readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount());
		}
		public Tank getTank(int index) throws InvalidRequest
		{
			return (Tank)(readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(index));
		}
		
		public int getGaugeCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(nInitialComplexDefinition+2).readInstanceCount());
		}
		public Gauge getGauge(int index) throws InvalidRequest
		{
			// The index should be below getGaugeCount(); the structure is cast to Gauge, matching
			// the third array entry.
			return (Gauge)(readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(index));
		}
		
	}
	public static class VesselData extends ExchangeStructure
	{
		private int nInitialField;
		
		protected VesselData(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("id_inventory", "identificador secuencial de inventario"),
				new ExchangeVariable_String("t_SelfSup", "Tabla de Correccion Tanques SelfSupported"),
				new ExchangeVariable_String("optimist_lock", "optimist lock del registro")
			};
			// Offsets: id_inventory 0, t_SelfSup 1, optimist_lock 2. All three are strings, so
			// getOptimistLock returns String here, while Download in the share-download request
			// reads optimist_lock as Long.
			nInitialField = appendFields(fields);
		}
		public VesselData()
		{
			this("VesselData", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		public String getIdInventory() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+0], false));
		}
		
		public String getTSelfSup() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+1], false));
		}
		
		public String getOptimistLock() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+2], false));
		}
		
		
		
		
	}
	public static class Tank extends ExchangeStructure
	{
		private int nInitialField;
		
		protected Tank(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("id_tank", "identificador de tanque"),
				new ExchangeVariable_String("t_levelCap_cm", "Tabla Correccion Tanques NivelVolumen en cm"),
				new ExchangeVariable_String("t_levelCap_mm", "Tabla Correccion Tanques NivelVolumen en mm"),
				new ExchangeVariable_String("optimist_lock", "optimist lock del registro")
			};
			// Offsets: id_tank 0, t_levelCap_cm 1, t_levelCap_mm 2, optimist_lock 3. Example: with
			// a start index of 0, getTLevelCapMm reads fields[2].
			nInitialField = appendFields(fields);
		}
		public Tank()
		{
			// Called as (repeatable true, mandatory true) and passed to the base as (true,
			// true); Gauge uses the same values.
			this("Tank", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		public String getIdTank() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+0], false));
		}
		
		public String getTLevelCapCm() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+1], false));
		}
		
		public String getTLevelCapMm() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+2], false));
		}
		
		public String getOptimistLock() throws InvalidRequest
		{
			// optimist_lock is the last field in VesselData, Tank and Gauge alike, so its offset
			// differs per class: 2, 3 and 5.
			return (String)(readFieldValue(fields[nInitialField+3], false));
		}
		
		
		
		
	}
	public static class Gauge extends ExchangeStructure
	{
		private int nInitialField;
		
		protected Gauge(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("id_gauge", "identificador de medidor"),
				new ExchangeVariable_String("t_list", "Tabla correccion escora"),
				new ExchangeVariable_String("t_trim", "Tabla correc asiento"),
				new ExchangeVariable_String("t_density", "Tabla correc densidad"),
				new ExchangeVariable_String("t_shrinkage", "Tabla correc contraccion"),
				new ExchangeVariable_String("optimist_lock", "optimist lock del registro")
			};
			// Six string fields at offsets 0 to 5, id_gauge first and optimist_lock last; each
			// getter casts its value to String.
			nInitialField = appendFields(fields);
		}
		public Gauge()
		{
			this("Gauge", true, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		public String getIdGauge() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+0], false));
		}
		
		public String getTList() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+1], false));
		}
		
		public String getTTrim() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+2], false));
		}
		
		public String getTDensity() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+3], false));
		}
		
		public String getTShrinkage() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+4], false));
		}
		
		public String getOptimistLock() throws InvalidRequest
		{
			return (String)(readFieldValue(fields[nInitialField+5], false));
		}
		
		
		
		
	}
	
	
}
