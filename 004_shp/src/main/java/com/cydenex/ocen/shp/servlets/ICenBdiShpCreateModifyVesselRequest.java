/*
 * Describes the incoming request for creating or modifying a vessel as a tree of exchange
 * structures: a top-level structure holds one VesselData block and a list of Tank blocks, and each
 * Tank holds its own list of Gauge blocks. Each structure's constructor registers its children,
 * its fields or both with the superclass and keeps the offset each append call returns. Every
 * getter then reads at that offset plus the entry's fixed position in the registration array. The
 * public no-argument constructors supply the exchange name and flags, then install a
 * StructureArrangerNudeImpl on the new instance, and all leaf values are read back as strings.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenBdiShpCreateModifyVesselRequest extends isf.servlets.Request, isf.servlets.IValidable {
	VesselData getVesselData() throws isf.servlets.InvalidRequest;

	/**
	 * getTankCount bounds getTank: valid indexes run from 0 to getTankCount() - 1.
	 */
	int getTankCount() throws isf.servlets.InvalidRequest;
	Tank getTank(int i) throws isf.servlets.InvalidRequest;

	class __CenBdiShpCreateModifyVessel__ extends isf.servlets.ExchangeStructure {
		/**
		 * Offset returned when the child definitions were appended; VesselData is read at +0 and
		 * Tank at +1.
		 */
		private int nInitialComplexDefinition;

		protected __CenBdiShpCreateModifyVessel__ (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			// Array order fixes the offsets the getters add, so inserting an entry before Tank
			// would point getTankCount and getTank at a different structure.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new VesselData(),
				new Tank()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenBdiShpCreateModifyVessel__ () {
			this("CenBdiShpCreateModifyVessel", false, false);
			// Runs after this(...) has returned, so the arranger is written once the child
			// definitions are already registered.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public VesselData getVesselData() throws isf.servlets.InvalidRequest {
			// Only instance 0 is read, so VesselData is exposed as a single block.
			return (VesselData) readFinalStructureForRead(nInitialComplexDefinition+0)
				.readInstance(0);
		}

		public int getTankCount() throws isf.servlets.InvalidRequest {
			// Counts Tank instances at offset +1; with three tanks, for example, getTank takes 0,
			// 1 and 2.
			return readFinalStructureForRead(nInitialComplexDefinition+1).readInstanceCount();
		}

		public Tank getTank(int i) throws isf.servlets.InvalidRequest {
			return (Tank) readFinalStructureForRead(nInitialComplexDefinition+1)
				.readInstance(i);
		}
	}

	class VesselData extends isf.servlets.ExchangeStructure {
		private int nInitialField;

		protected VesselData (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			// This local array shadows the inherited fields member that the getters index, so each
			// entry's position here is its getter offset: id_inventory is +0 and vessel_type is
			// +15. Every entry is a string variable, including counts, volumes and dates, and the
			// getters return the raw text without parsing.
			isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_String("id_inventory", "identificador secuencial de inventario"),
				new isf.servlets.ExchangeVariable_String("name_inventory", "nombre del inventario"),
				new isf.servlets.ExchangeVariable_String("toller", "Codigo del Cliente"),
				new isf.servlets.ExchangeVariable_String("maxCapacity", "Maximo Volumen"),
				new isf.servlets.ExchangeVariable_String("tanks", "Numero de Tanques"),
				new isf.servlets.ExchangeVariable_String("compBook", "Ruta del libro de Compatibilidad"),
				new isf.servlets.ExchangeVariable_String("selfSup", "0 o 1 indicando tipo de tanques"),
				new isf.servlets.ExchangeVariable_String("comment", "comentarios"),
				new isf.servlets.ExchangeVariable_String("dif_temp", "minima diferencia de temperatura entre las fases de vapor y liquido"),
				new isf.servlets.ExchangeVariable_String("last_certificate", "fecha de la ultima certificacion"),
				new isf.servlets.ExchangeVariable_String("company_certificate", "Codigo del la Empresa Certificadora"),
				new isf.servlets.ExchangeVariable_String("minim_tank_volume", "Volumen minimo en tanques"),
				new isf.servlets.ExchangeVariable_String("optimist_lock", "optimist del buque"),
				new isf.servlets.ExchangeVariable_String("exec_mode", "Modo de Ejecuci\u00f3n,0-buque, 1-completa"),
				new isf.servlets.ExchangeVariable_String("bandera", "pais del buque"),
				new isf.servlets.ExchangeVariable_String("vessel_type", "tipo de buque")
			};

			// getters index the inherited fields array starting at this offset
			nInitialField = appendFields(fields);
		}

		public VesselData () {
			this("VesselData", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.String getIdInventory() throws isf.servlets.InvalidRequest {
			// Cast to String to match the ExchangeVariable_String registered at +0; the same
			// pattern holds for every getter in this block.
			return (java.lang.String) readFieldValue(fields[nInitialField+0], false);
		}

		public java.lang.String getNameInventory() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+1], false);
		}

		public java.lang.String getToller() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+2], false);
		}

		public java.lang.String getMaxCapacity() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+3], false);
		}

		public java.lang.String getTanks() throws isf.servlets.InvalidRequest {
			// Declared tank count as text, read independently of getTankCount, which counts the
			// Tank blocks actually in the request.
			return (java.lang.String) readFieldValue(fields[nInitialField+4], false);
		}

		public java.lang.String getCompBook() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+5], false);
		}

		public java.lang.String getSelfSup() throws isf.servlets.InvalidRequest {
			// The field's description marks it as 0 or 1, but it is still returned as a string, so
			// compare it as text or parse it.
			return (java.lang.String) readFieldValue(fields[nInitialField+6], false);
		}

		public java.lang.String getComment() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+7], false);
		}

		public java.lang.String getDifTemp() throws isf.servlets.InvalidRequest {
			// dif_temp at +8 sits between comment at +7 and last_certificate at +9; these
			// positions must stay in step with the array above.
			return (java.lang.String) readFieldValue(fields[nInitialField+8], false);
		}

		public java.lang.String getLastCertificate() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+9], false);
		}

		public java.lang.String getCompanyCertificate() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+10], false);
		}

		public java.lang.String getMinimTankVolume() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+11], false);
		}

		public java.lang.String getOptimistLock() throws isf.servlets.InvalidRequest {
			// Position +12 of this block; Tank and Gauge register their own optimist_lock, each
			// read through its own structure's offset.
			return (java.lang.String) readFieldValue(fields[nInitialField+12], false);
		}

		public java.lang.String getExecMode() throws isf.servlets.InvalidRequest {
			// exec_mode at +13; its description lists 0 and 1 as the codes, returned here as text.
			return (java.lang.String) readFieldValue(fields[nInitialField+13], false);
		}

		public java.lang.String getBandera() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+14], false);
		}

		public java.lang.String getVesselType() throws isf.servlets.InvalidRequest {
			// Last entry at +15; a new field goes at the end of the array with a getter at +16, so
			// existing offsets do not move.
			return (java.lang.String) readFieldValue(fields[nInitialField+15], false);
		}
	}

	/**
	 * One Tank block, holding six string fields and its own list of Gauge children.
	 */
	class Tank extends isf.servlets.ExchangeStructure {
		private int nInitialField;
		/**
		 * Separate offset for the Gauge child, independent of nInitialField because it comes from
		 * a different append call.
		 */
		private int nInitialComplexDefinition;

		protected Tank (String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
				new isf.servlets.ExchangeVariable_String("id_tank", "identificador de tanque"),
				new isf.servlets.ExchangeVariable_String("n_measurements", "numero de muestras"),
				new isf.servlets.ExchangeVariable_String("n_level_gauge", "medidores de nivel"),
				new isf.servlets.ExchangeVariable_String("n_temperature_probe", "medidores de temperatura"),
				new isf.servlets.ExchangeVariable_String("order", "orden que ocupa el tanque"),
				new isf.servlets.ExchangeVariable_String("optimist_lock", "optimist del tanque")
			};

			// Fields are appended before the Gauge child definition; each call returns its own
			// offset, kept in its own member.
			nInitialField = appendFields(fields);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
				new Gauge()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Tank () {
			// Both flags true: by the parameter names the Tank block is repeatable and mandatory.
			this("Tank", true, true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public java.lang.String getIdTank() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+0], false);
		}

		public java.lang.String getNMeasurements() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+1], false);
		}

		public java.lang.String getNLevelGauge() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+2], false);
		}

		public java.lang.String getNTemperatureProbe() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+3], false);
		}

		public java.lang.String getOrder() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+4], false);
		}

		public java.lang.String getOptimistLock() throws isf.servlets.InvalidRequest {
			return (java.lang.String) readFieldValue(fields[nInitialField+5], false);
		}

		public int getGaugeCount() throws isf.servlets.InvalidRequest {
			// Counts only the gauges inside this Tank instance, not all gauges in the request.
			return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
		}

		public Gauge getGauge(int i) throws isf.servlets.InvalidRequest {
			// To visit every gauge, loop over getTank(t) for t below getTankCount() and over
			// getGauge(g) for g below that tank's getGaugeCount().
			return (Gauge) readFinalStructureForRead(nInitialComplexDefinition+0)
				.readInstance(i);
		}

	    /**
	     * Declared static inside Tank, so outside code names it Tank.Gauge and creates it without
	     * a Tank instance.
	     */
	    public static class Gauge extends isf.servlets.ExchangeStructure {
			private int nInitialField;

			protected Gauge (String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);

				// Nine string fields; position here is the getter offset, from id_gauge at +0 to
				// optimist_lock at +8.
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
					new isf.servlets.ExchangeVariable_String("id_gauge", "identificador de medidor"),
					new isf.servlets.ExchangeVariable_String("type", "Tipo de Medidor,nivel o temperatura"),
					new isf.servlets.ExchangeVariable_String("class_med", "Codigo de la clase"),
					new isf.servlets.ExchangeVariable_String("desc", "descripcion"),
					new isf.servlets.ExchangeVariable_String("accuracy", "Precision"),
					new isf.servlets.ExchangeVariable_String("height", "cota medidor temp"),
					new isf.servlets.ExchangeVariable_String("last_certificated", "ultima certificacion"),
					new isf.servlets.ExchangeVariable_String("order", "orden que ocupa el medidor"),
					new isf.servlets.ExchangeVariable_String("optimist_lock", "optimist del medidor")
				};

				nInitialField = appendFields(fields);
			}

			public Gauge () {
				this("Gauge", true, true);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			public java.lang.String getIdGauge() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+0], false);
			}

			public java.lang.String getType() throws isf.servlets.InvalidRequest {
				// Gauge kind as text; the description names level or temperature.
				return (java.lang.String) readFieldValue(fields[nInitialField+1], false);
			}

			public java.lang.String getClassMed() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+2], false);
			}

			public java.lang.String getDesc() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+3], false);
			}

			public java.lang.String getAccuracy() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+4], false);
			}

			public java.lang.String getHeight() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+5], false);
			}

			public java.lang.String getLastCertificated() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+6], false);
			}

			public java.lang.String getOrder() throws isf.servlets.InvalidRequest {
				return (java.lang.String) readFieldValue(fields[nInitialField+7], false);
			}

			public java.lang.String getOptimistLock() throws isf.servlets.InvalidRequest {
				// Last gauge field at +8; its exchange name matches the vessel and tank lock
				// fields but lives in this block.
				return (java.lang.String) readFieldValue(fields[nInitialField+8], false);
			}
		}
	}
}
