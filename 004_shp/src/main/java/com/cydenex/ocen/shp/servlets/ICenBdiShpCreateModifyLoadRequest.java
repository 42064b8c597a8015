/*
 * Models the incoming create-or-modify-load request as a tree of exchange structures. A root
 * structure registers five nested structure definitions: before-load data, after-load data, load
 * owners, tanks and gauges. Each nested structure registers its own typed fields. Root getters
 * find a nested definition by its offset from the index returned when the definitions were
 * appended, then read one instance or count the instances. Nested getters read a field by its
 * offset from the index that appendFields returned. Offsets come only from array order, so
 * inserting or reordering an entry shifts every later getter's offset.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Read-only view of the request, in which every accessor may throw InvalidRequest. LoadBefore and
 * LoadAfter are read as single blocks, and owners, tanks and gauges as indexed lists.
 */
public interface ICenBdiShpCreateModifyLoadRequest extends Request, IValidable {
	public LoadBefore getLoadBefore() throws InvalidRequest;
	

	public LoadAfter getLoadAfter() throws InvalidRequest;
	

	/**
	 * Each count getter pairs with an indexed getter: read the count first, then pass indexes from
	 * zero up to but not including that count.
	 */
	public int getLoadOwnerCount() throws InvalidRequest;
	public LoadOwner getLoadOwner(int nIndex) throws InvalidRequest;

	public int getTankCount() throws InvalidRequest;
	public Tank getTank(int nIndex) throws InvalidRequest;

	public int getGaugeCount() throws InvalidRequest;
	public Gauge getGauge(int nIndex) throws InvalidRequest;

	
	
	/**
	 * Root structure that holds the five nested definitions and implements the accessors the
	 * interface declares.
	 */
	static class __CenBdiShpCreateModifyLoad__ extends ExchangeStructure {
		/**
		 * Start index of the nested definitions as returned by appendComplexDefinitions. Getters
		 * add 0 to 4 to it, following the array order in the constructor.
		 */
		private int nInitialComplexDefinition;
		
		protected  __CenBdiShpCreateModifyLoad__(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			// The superclass receives the flags as mandatory, then repetitive, which is the
			// reverse of this constructor's parameter order.
			super(strExchangeVariableName, bMandatory, bRepetitive);
			
			// Array position fixes each getter's offset: LoadBefore 0, LoadAfter 1, LoadOwner 2,
			// Tank 3, Gauge 4. Each entry comes from its public no-arg constructor, which also
			// installs that structure's arranger.
			ExchangeStructure complexDefinitions[] = {
					new LoadBefore(),
					new LoadAfter(),
					new LoadOwner(),
					new Tank(),
					new Gauge()
			};
			nInitialComplexDefinition =  appendComplexDefinitions(complexDefinitions);
		}
		
		public  __CenBdiShpCreateModifyLoad__() {

			// Both flags are false here, so the swapped flag order in the protected constructor
			// has no effect for this call.
			this("CenBdiShpCreateModifyLoad", false, false);
			
			// The arranger is written after this() has appended the definitions, because the
			// delegating constructor call must run first.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public LoadBefore getLoadBefore() throws InvalidRequest {
		     // Only instance 0 is read, because the before-load block is treated as a single
		     // entry.
		     return (LoadBefore) (readFinalStructureForRead(nInitialComplexDefinition + 0)).readInstance(0);
		}

		public LoadAfter getLoadAfter() throws InvalidRequest {
		     return (LoadAfter) (readFinalStructureForRead(nInitialComplexDefinition + 1)).readInstance(0);
		}

		public int getLoadOwnerCount() throws InvalidRequest {
			// Offset 2 is shared with getLoadOwner, so the count and the indexed reads refer to
			// the same LoadOwner definition.
			return (readFinalStructureForRead(nInitialComplexDefinition + 2)).readInstanceCount();
		}
		
		public LoadOwner getLoadOwner(int nIndex) throws InvalidRequest {
		     return (LoadOwner) (readFinalStructureForRead(nInitialComplexDefinition + 2)).readInstance(nIndex);
		}

		public int getTankCount() throws InvalidRequest {
			return (readFinalStructureForRead(nInitialComplexDefinition + 3)).readInstanceCount();
		}
		
		public Tank getTank(int nIndex) throws InvalidRequest {
		     return (Tank) (readFinalStructureForRead(nInitialComplexDefinition + 3)).readInstance(nIndex);
		}

		public int getGaugeCount() throws InvalidRequest {
			return (readFinalStructureForRead(nInitialComplexDefinition + 4)).readInstanceCount();
		}
		
		public Gauge getGauge(int nIndex) throws InvalidRequest {
		     return (Gauge) (readFinalStructureForRead(nInitialComplexDefinition + 4)).readInstance(nIndex);
		}
	}
	
	/**
	 * Readings taken before loading, one structure with thirteen typed fields.
	 */
	public static class LoadBefore extends ExchangeStructure {
	
		/**
		 * Start index of this structure's fields as returned by appendFields. The getters' offsets
		 * 0 to 12 follow the array below.
		 */
		private int nInitialField;
		
		protected  LoadBefore(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
		
			// The Java type of each entry must match its getter's cast. load_id is Long;
			// temperature, pressure, list and trim are Double; everything else, including the
			// date, density and optimist_lock, is String.
			ExchangeVariable fields[] = {
					new ExchangeVariable_Long("load_id","Identificador de la carga"),
					new ExchangeVariable_String("id_vessel","id secuencial de inventario del buque"),
					new ExchangeVariable_String("reference_cond","condiciones de referencia en que se realiza la carga"),
					new ExchangeVariable_String("charge","Campo alfanumerico Campo N"),
					new ExchangeVariable_String("date_before","Fecha y hora antes de la carga"),
					new ExchangeVariable_Double("temperature","temperatura"),
					new ExchangeVariable_Double("pressure","presion"),
					new ExchangeVariable_Double("list","escora"),
					new ExchangeVariable_Double("trim","asiento"),
					new ExchangeVariable_String("consumption","consumo del buque"),
					new ExchangeVariable_String("density","densidad LNG en tanques"),
					new ExchangeVariable_String("cooldown","energia Cooldown"),
					new ExchangeVariable_String("optimist_lock","optimist de la carga")
			}; 
			nInitialField = appendFields(fields);		
		}
		
		public  LoadBefore() {
			// Both flags are false, unlike LoadOwner, Tank and Gauge, which the root reads by
			// count and index.
			this("Load_before", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public Long getLoadId() throws InvalidRequest {
			// The entries array is a local variable in the constructor, so fields here must be a
			// member the class inherits, indexed from nInitialField.
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
	
		public String getIdVessel() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
	
		public String getReferenceCond() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
	
		public String getCharge() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
	
		public String getDateBefore() throws InvalidRequest {
			// The date is returned as the raw String, and no parsing happens here.
			return (String) readFieldValue(fields[nInitialField + 4],false);
		}
	
		public Double getTemperature() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 5],false);
		}
	
		public Double getPressure() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 6],false);
		}
	
		public Double getList() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 7],false);
		}
	
		public Double getTrim() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 8],false);
		}
	
		public String getConsumption() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 9],false);
		}
	
		public String getDensity() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 10],false);
		}
	
		public String getCooldown() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 11],false);
		}
	
		public String getOptimistLock() throws InvalidRequest {
			// Offset 12 is the last entry, so adding a field before optimist_lock means raising
			// this offset.
			return (String) readFieldValue(fields[nInitialField + 12],false);
		}
	}

	/**
	 * After-load readings. Positions 0 to 9 match LoadBefore except that position 4 is date_after.
	 * Positions 10 to 12 hold boil-off values and 13 holds optimist_lock, so its later offsets
	 * differ from LoadBefore's.
	 */
	public static class LoadAfter extends ExchangeStructure {
	
		private int nInitialField;
		
		protected  LoadAfter(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
		
			// Fourteen entries, so valid offsets run from 0 to 13. The boil-off values are
			// Strings, not Doubles.
			ExchangeVariable fields[] = {
					new ExchangeVariable_Long("load_id","Identificador de la carga"),
					new ExchangeVariable_String("id_vessel","id secuencial de inventario del buque"),
					new ExchangeVariable_String("reference_cond","condiciones de referencia en que se realiza la carga"),
					new ExchangeVariable_String("charge","Campo alfanumerico Campo N"),
					new ExchangeVariable_String("date_after","Fecha y hora despues de la carga"),
					new ExchangeVariable_Double("temperature","temperatura"),
					new ExchangeVariable_Double("pressure","presion"),
					new ExchangeVariable_Double("list","escora"),
					new ExchangeVariable_Double("trim","asiento"),
					new ExchangeVariable_String("consumption","consumo del buque"),
					new ExchangeVariable_String("boilOff_hhv","HHV Boil-off"),
					new ExchangeVariable_String("boilOff_type","tipo de introduccion del pi"),
					new ExchangeVariable_String("boilOff_density","densidad Boil-off"),
					new ExchangeVariable_String("optimist_lock","optimist de la carga")			
			}; 
			nInitialField = appendFields(fields);		
		}
		
		public  LoadAfter() {
			this("Load_after", false, false);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public Long getLoadId() throws InvalidRequest {
			return (Long) readFieldValue(fields[nInitialField + 0],false);
		}
	
		public String getIdVessel() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
	
		public String getReferenceCond() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
	
		public String getCharge() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
	
		public String getDateAfter() throws InvalidRequest {
			// Offset 4 now holds date_after instead of date_before, while the rest of the first
			// ten positions keep LoadBefore's names.
			return (String) readFieldValue(fields[nInitialField + 4],false);
		}
	
		public Double getTemperature() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 5],false);
		}
	
		public Double getPressure() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 6],false);
		}
	
		public Double getList() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 7],false);	
		}
	
		public Double getTrim() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 8],false);
		}
	
		public String getConsumption() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 9],false);
		}
		
		public String getBoilOffHhv() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 10],false);
		}
	
		public String getBoilOffType() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 11],false);
		}
	
		public String getBoilOffDensity() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 12],false);
		}
		
		public String getOptimistLock() throws InvalidRequest {
			// optimist_lock is at offset 13 here, but at 12 in LoadBefore because of the extra
			// boil-off fields.
			return (String) readFieldValue(fields[nInitialField + 13],false);
		}
	}
	
	
	/**
	 * Owner share of the load, held as two String fields, so rate is returned unparsed.
	 */
	public static class LoadOwner extends ExchangeStructure {
	
		 private int nInitialField;
		
		protected  LoadOwner(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
		
			ExchangeVariable fields[] = {
					new ExchangeVariable_String("toller","id del cliente que realiza la carga"),
					new ExchangeVariable_String("rate","porcentaje de carga")
			}; 
			nInitialField = appendFields(fields);		
		}
		
		public  LoadOwner() {
			// Both flags are true, and only LoadOwner, Tank and Gauge are built this way. The root
			// reads them through count and index accessors.
			this("Load_Owner", true, true);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getToller() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 0],false);
		}
	
		public String getRate() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
	}
	
	public static class Tank extends ExchangeStructure {
	
		 private int nInitialField;
		
		protected  Tank(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
		
			// flag_ad appears in both Tank and Gauge. It is a String here, and its allowed values
			// are not checked in this code.
			ExchangeVariable fields[] = {
					new ExchangeVariable_String("id_tank","identificador de tanque"),
					new ExchangeVariable_String("flag_ad","Flag de datos de Antes o Despues"),
					new ExchangeVariable_Double("pressure_vap","presion de vapor por tanque"),
					new ExchangeVariable_String("optimist_lock","optimist carga del tanque")

			}; 
			// Offsets 0 to 3 follow this array, and pressure_vap is the only Double among them.
			nInitialField = appendFields(fields);		
		}
		
		public  Tank() {
			this("Tank", true, true);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getIdTank() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 0],false);
		}
	
		public String getFlagAd() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
	
		public Double getPressureVap() throws InvalidRequest {
			return (Double) readFieldValue(fields[nInitialField + 2],false);
		}
		
		public String getOptimistLock() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 3],false);
		}
	}
	
	/**
	 * Per-gauge readings, with five fields read by offsets 0 to 4.
	 */
	public static class Gauge extends ExchangeStructure {
	
		 private int nInitialField;
		
		protected  Gauge(String strExchangeVariableName, boolean bRepetitive, boolean bMandatory) {
			super(strExchangeVariableName, bMandatory, bRepetitive);
		
			ExchangeVariable fields[] = {
					new ExchangeVariable_String("id_gauge","identificador de medidor"),
					new ExchangeVariable_String("flag_ad","Flag de datos de Antes o Despues"),
					new ExchangeVariable_String("test_number","numero de prueba"),
					new ExchangeVariable_Double("value","valor recuperado"),
					new ExchangeVariable_String("optimist_lock","optimist del medidor")

			}; 
			nInitialField = appendFields(fields);		
		}
		
		public  Gauge() {
			this("Gauge", true, true);
			
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
		public String getIdGauge() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 0],false);
		}
	
		public String getFlagAd() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 1],false);
		}
	
		public String getTestNumber() throws InvalidRequest {
			// test_number is returned as a String even though its name suggests a number.
			return (String) readFieldValue(fields[nInitialField + 2],false);
		}
		
		public Double getValue() throws InvalidRequest {
			// value is the only Double in this structure, so its cast must change if its entry
			// type changes.
			return (Double) readFieldValue(fields[nInitialField + 3],false);
		}
		
		public String getOptimistLock() throws InvalidRequest {
			return (String) readFieldValue(fields[nInitialField + 4],false);
		}
	}
	
}
