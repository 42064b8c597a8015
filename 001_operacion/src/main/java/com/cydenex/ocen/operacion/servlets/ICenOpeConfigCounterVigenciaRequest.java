/*
 * Defines the request shape for configuring a counter with validity dates as a tree of exchange
 * structures. A root structure holds one Global block, which holds a list of Counter entries, and
 * each Counter holds UpdateMeasureDet, MeasureDevice and Formula parts. Each constructor appends
 * child templates or typed variable definitions and keeps the base index that comes back, and each
 * getter reads at that base plus a fixed offset that follows the declaration order. Date getters
 * convert the raw value with the user id of a Session kept in a static thread-local, so
 * writeSession must run on the calling thread before any date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request contract for this message. Implementers also take on the Request and IValidable types
 * from isf.servlets, and the nested classes supply the structure definitions that these accessors
 * read.
 */
public interface ICenOpeConfigCounterVigenciaRequest extends Request, IValidable {
	public  Global getGlobal() throws InvalidRequest;
	public  boolean existsGlobal();
	/**
	 * Root structure named CenOpeConfigCounterVigencia. It offers methods with the same signatures
	 * as the interface and owns the thread-local session that every date getter in the nested
	 * structures reads.
	 */
	public class __CenOpeConfigCounterVigencia__ extends ExchangeStructure3 {
		/**
		 * Base index returned by appendComplexDefinitions. Each child is addressed as this value
		 * plus its position in the appended array, so the single Global sits at offset 0.
		 */
		private int nInitialComplexDefinition;
		// Session whose user drives the date conversions of the nested structures
		static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>() {
			// A thread that reads before any writeSession call gets its own newly constructed
			// Session, and date conversions on that thread then use that Session's user.
			@Override protected Session initialValue() { return new Session(); }
		};
		protected __CenOpeConfigCounterVigencia__
			(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Template Global instance. Building it also builds a Counter and that Counter's three
			// leaf structures, so one root construction creates the whole definition tree.
			final ExchangeStructure[] complexDefinitions = { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeConfigCounterVigencia__() {
			this("CenOpeConfigCounterVigencia", false, false);
			// The arranger is attached only after the delegated constructor has appended every
			// child definition. Each public no-arg constructor below repeats this two-step
			// pattern.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Stores the session in the static thread-local, so every structure instance on this
		 * thread shares it until the next call. Call it before any getFechaIniVigencia,
		 * getFechaFinVigencia, getFechaDesde or getFechaHasta on the same thread.
		 */
		void writeSession(final Session session) { SESSION.set(session); }
		/**
		 * Returns the thread's current session. If writeSession has not run on this thread, this
		 * is the one created by initialValue.
		 */
		Session readSession() { return SESSION.get(); }
		/**
		 * Reads instance 0 of the structure at base + 0 and casts it to Global. An InvalidRequest
		 * from the framework read propagates to the caller.
		 */
		public  Global getGlobal() throws InvalidRequest {
			return
				(Global)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		/**
		 * Gives false both when the read throws InvalidRequest and when it yields null, so this
		 * method cannot tell a malformed request from an absent block.
		 */
		public  boolean existsGlobal() {
			try { return getGlobal() != null; }
			catch(final InvalidRequest ex) { return false; }
		}
	}
	/**
	 * Middle level of the tree, named Global. It holds one Counter definition, which may occur
	 * several times.
	 */
	public class Global extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		protected Global
			(final String strName, final boolean bRepeatable, final boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			final ExchangeStructure[] complexDefinitions = { new Counter() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Number of Counter instances under base + 0. existsCounter depends on this being above
		 * zero.
		 */
		public int getCounterCount() throws InvalidRequest {
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		/**
		 * Returns Counter number n from the same definition. Pair it with getCounterCount when
		 * iterating: a count of 3 gives n = 0, 1 and 2.
		 */
		public Counter getCounter(final int n) throws InvalidRequest {
			return
				(Counter)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}
		/**
		 * Unlike the other exists methods, this one tests the count rather than null. An empty
		 * Counter list and an InvalidRequest both give false.
		 */
		public  boolean existsCounter() {
			try { return getCounterCount()>0; }
			catch(final InvalidRequest ex) { return false; }
		}
		/**
		 * One counter entry. It appends three child templates and reads each one as instance 0 of
		 * its own definition.
		 */
		public static class Counter extends ExchangeStructure3 {
			private int nInitialComplexDefinition;
			protected Counter
				(final String strName, final boolean bRepeatable, final boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// This order fixes the offsets the getters use: UpdateMeasureDet at base + 0,
				// MeasureDevice at base + 1 and Formula at base + 2. Inserting a child anywhere
				// except the end shifts every later getter.
				final ExchangeStructure[] complexDefinitions =
					{ new UpdateMeasureDet(), new MeasureDevice(), new Formula() };
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public Counter() {
				// Counter is the only structure in this file whose constructor passes true as the
				// second argument, and Global exposes a count and an indexed getter for it.
				this("Counter", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			public  UpdateMeasureDet getUpdateMeasureDet() throws InvalidRequest {
				return
					(UpdateMeasureDet)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}
			public  boolean existsUpdateMeasureDet() {
				try { return getUpdateMeasureDet() != null; }
				catch(final InvalidRequest ex) { return false; }
			}
			public  MeasureDevice getMeasureDevice() throws InvalidRequest {
				return
					(MeasureDevice)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
			}
			public  boolean existsMeasureDevice() {
				try { return getMeasureDevice() != null; }
				catch(final InvalidRequest ex) { return false; }
			}
			/**
			 * Each of the three getters casts the first instance without a check. If this offset
			 * and the array order ever disagreed, the failure would show up as a
			 * ClassCastException rather than an InvalidRequest.
			 */
			public  Formula getFormula() throws InvalidRequest {
				return
					(Formula)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
			}
			public  boolean existsFormula() {
				try { return getFormula() != null; }
				catch(final InvalidRequest ex) { return false; }
			}
			/**
			 * Leaf structure with 36 typed variables that appends no child structures. Each getter
			 * reads the inherited simpleDefinitions array at base plus the variable's position in
			 * the list built below.
			 */
			public static class UpdateMeasureDet extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected UpdateMeasureDet
					(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Positions in this list are the getter offsets: Code is 0, fecha_ini_vigencia
					// is 34 and fecha_fin_vigencia is 35. Adding a variable in the middle shifts
					// every getter after it.
					final ExchangeVariable[] simpleDefinitions =
						{
							 new ExchangeVariable_Long("Code", "")
							,new ExchangeVariable_String("Des_medida", "", true)
							,new ExchangeVariable_Long("Cod_Id_Ubicacion", "", true)
							,new ExchangeVariable_String("Cod_Ubicacion", "")
							,new ExchangeVariable_Long("Cod_Tipo_Ubicacion", "")
							,new ExchangeVariable_String("Des_Ubicacion", "")
							,new ExchangeVariable_Long("Cod_param", "", true)
							,new ExchangeVariable_Long("Cod_tipo_medida", "", true)
							,new ExchangeVariable_Long("Cod_origen", "", true)
							,new ExchangeVariable_Long("Cod_unidad", "")
							,new ExchangeVariable_Long("Cod_periodo", "", true)
							,new ExchangeVariable_String("F_modificable", "", true)
							,new ExchangeVariable_String("F_protegida", "", true)
							,new ExchangeVariable_Long("Cod_tipo_valor", "", true)
							,new ExchangeVariable_Long("Cod_tipo_enum", "")
							,new ExchangeVariable_Long("Cod_for_act", "")
							,new ExchangeVariable_Long("Cod_eqmed_act", "")
							,new ExchangeVariable_Double("Valor_Min", "")
							,new ExchangeVariable_Double("Valor_Max", "")
							,new ExchangeVariable_String("Tiene_mediciones", "", true)
							,new ExchangeVariable_String("Gestion_calendario", "", true)
							,new ExchangeVariable_Long("Optimist_Lock", "")
							,new ExchangeVariable_String("F_Guarda_Valor", "")
							,new ExchangeVariable_String("F_Guarda_Maxmin", "")
							,new ExchangeVariable_Long("V_Min_Contador", "")
							,new ExchangeVariable_Long("V_Max_Contador", "")
							,new ExchangeVariable_String("F_Index_Ant", "", true)
							,new ExchangeVariable_String("F_Index_Post", "", true)
							,new ExchangeVariable_String("Cod_Import_Medida", "")
							,new ExchangeVariable_Double("Gradiente", "")
							,new ExchangeVariable_Long("Cod_Utilizacion", "")
							,new ExchangeVariable_String("cod_tipo_recalculo", "")
							,new ExchangeVariable_String("cod_per_recalculo", "")
							,new ExchangeVariable_String("f_val_aut", "")
							,new ExchangeVariable_DateTime("fecha_ini_vigencia", "")
							,new ExchangeVariable_DateTime("fecha_fin_vigencia", "")
						};
					// Saved base for simpleDefinitions. If it were 10, getCodParam (offset 6)
					// would read simpleDefinitions[16].
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public UpdateMeasureDet() {
					this("Update_Measure_Det", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * The constructor's local array is out of scope here, so this indexes the
				 * simpleDefinitions field inherited from a superclass. The result is cast to Long,
				 * and a null result makes existsCode return false.
				 */
				public  Long getCode() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
				}
				public  boolean existsCode() {
					try { return getCode() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getDesMedida() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
				}
				public  boolean existsDesMedida() {
					try { return getDesMedida() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodIdUbicacion() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
				}
				public  boolean existsCodIdUbicacion() {
					try { return getCodIdUbicacion() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getCodUbicacion() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
				}
				public  boolean existsCodUbicacion() {
					try { return getCodUbicacion() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodTipoUbicacion() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
				}
				public  boolean existsCodTipoUbicacion() {
					try { return getCodTipoUbicacion() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getDesUbicacion() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
				}
				public  boolean existsDesUbicacion() {
					try { return getDesUbicacion() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodParam() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
				}
				public  boolean existsCodParam() {
					try { return getCodParam() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodTipoMedida() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
				}
				public  boolean existsCodTipoMedida() {
					try { return getCodTipoMedida() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodOrigen() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
				}
				public  boolean existsCodOrigen() {
					try { return getCodOrigen() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodUnidad() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
				}
				public  boolean existsCodUnidad() {
					try { return getCodUnidad() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodPeriodo() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
				}
				public  boolean existsCodPeriodo() {
					try { return getCodPeriodo() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * String variables like this one are returned as read. This class does no
				 * conversion or trimming on them.
				 */
				public  String getFModificable() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
				}
				public  boolean existsFModificable() {
					try { return getFModificable() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFProtegida() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
				}
				public  boolean existsFProtegida() {
					try { return getFProtegida() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodTipoValor() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
				}
				public  boolean existsCodTipoValor() {
					try { return getCodTipoValor() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodTipoEnum() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
				}
				public  boolean existsCodTipoEnum() {
					try { return getCodTipoEnum() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodForAct() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
				}
				public  boolean existsCodForAct() {
					try { return getCodForAct() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodEqmedAct() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
				}
				public  boolean existsCodEqmedAct() {
					try { return getCodEqmedAct() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Valor_Min, Valor_Max and Gradiente are cast to Double. Each cast has to match
				 * the ExchangeVariable_Double declared at that position.
				 */
				public  Double getValorMin() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
				}
				public  boolean existsValorMin() {
					try { return getValorMin() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Double getValorMax() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
				}
				public  boolean existsValorMax() {
					try { return getValorMax() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getTieneMediciones() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
				}
				public  boolean existsTieneMediciones() {
					try { return getTieneMediciones() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getGestionCalendario() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+20], false);
				}
				public  boolean existsGestionCalendario() {
					try { return getGestionCalendario() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Like every non-date getter, this one does not touch the session, so it can be
				 * read before writeSession has run.
				 */
				public  Long getOptimistLock() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+21], false);
				}
				public  boolean existsOptimistLock() {
					try { return getOptimistLock() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFGuardaValor() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+22], false);
				}
				public  boolean existsFGuardaValor() {
					try { return getFGuardaValor() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFGuardaMaxmin() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+23], false);
				}
				public  boolean existsFGuardaMaxmin() {
					try { return getFGuardaMaxmin() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getVMinContador() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+24], false);
				}
				public  boolean existsVMinContador() {
					try { return getVMinContador() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getVMaxContador() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+25], false);
				}
				public  boolean existsVMaxContador() {
					try { return getVMaxContador() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFIndexAnt() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+26], false);
				}
				public  boolean existsFIndexAnt() {
					try { return getFIndexAnt() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFIndexPost() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+27], false);
				}
				public  boolean existsFIndexPost() {
					try { return getFIndexPost() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getCodImportMedida() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+28], false);
				}
				public  boolean existsCodImportMedida() {
					try { return getCodImportMedida() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Double getGradiente() throws InvalidRequest {
					return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+29], false);
				}
				public  boolean existsGradiente() {
					try { return getGradiente() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  Long getCodUtilizacion() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+30], false);
				}
				public  boolean existsCodUtilizacion() {
					try { return getCodUtilizacion() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getCodTipoRecalculo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+31], false);
				}
				public  boolean existsCodTipoRecalculo() {
					try { return getCodTipoRecalculo() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getCodPerRecalculo() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+32], false);
				}
				public  boolean existsCodPerRecalculo() {
					try { return getCodPerRecalculo() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				public  String getFValAut() throws InvalidRequest {
					return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+33], false);
				}
				public  boolean existsFValAut() {
					try { return getFValAut() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Passes the raw Date at offset 34, together with the thread's session user id, to
				 * CenBdiTimeZoneHelper.convertToServerDate. existsFechaIniVigencia tests whatever
				 * the helper returns for null, including when the value is absent.
				 */
				public  Date getFechaIniVigencia() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+34], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				/**
				 * Only InvalidRequest is caught. A runtime exception from reading the session user
				 * or from the time-zone conversion still reaches the caller.
				 */
				public  boolean existsFechaIniVigencia() {
					try { return getFechaIniVigencia() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Same conversion as getFechaIniVigencia, but at offset 35. Both read the session
				 * of the current thread, so two threads reading one instance can get different
				 * results when their sessions carry different users.
				 */
				public  Date getFechaFinVigencia() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+35], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				public  boolean existsFechaFinVigencia() {
					try { return getFechaFinVigencia() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
			}
			/**
			 * Leaf holding a code and a date pair at offsets 0, 1 and 2, the same layout as
			 * Formula.
			 */
			public static class MeasureDevice extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected MeasureDevice
					(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					final ExchangeVariable[] simpleDefinitions =
						{
							 new ExchangeVariable_Long("Code", "")
							,new ExchangeVariable_DateTime("Fecha_desde", "")
							,new ExchangeVariable_DateTime("Fecha_hasta", "")
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public MeasureDevice() {
					this("Measure_Device", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public  Long getCode() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
				}
				public  boolean existsCode() {
					try { return getCode() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Converted with the same thread-local session user as the UpdateMeasureDet dates,
				 * so writeSession must already have run on this thread.
				 */
				public  Date getFechaDesde() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				public  boolean existsFechaDesde() {
					try { return getFechaDesde() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Reads offset 2, the Fecha_hasta variable. This class does not compare it with
				 * getFechaDesde, so it imposes no order between the two dates.
				 */
				public  Date getFechaHasta() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				public  boolean existsFechaHasta() {
					try { return getFechaHasta() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
			}
			/**
			 * Same three-variable layout and accessors as MeasureDevice, under the structure name
			 * Formula. Counter reaches it at base + 2.
			 */
			public static class Formula extends ExchangeStructure3 {
				private int nInitialSimpleDefinition;
				protected Formula
					(final String strName, final boolean bRepeatable, final boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Kept in the same order as MeasureDevice's list, so offsets 0 to 2 mean the
					// same fields in both classes.
					final ExchangeVariable[] simpleDefinitions =
						{
							 new ExchangeVariable_Long("Code", "")
							,new ExchangeVariable_DateTime("Fecha_desde", "")
							,new ExchangeVariable_DateTime("Fecha_hasta", "")
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				public Formula() {
					this("Formula", false, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				public  Long getCode() throws InvalidRequest {
					return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
				}
				public  boolean existsCode() {
					try { return getCode() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Reads offset 1 through the session-dependent conversion. The user id is read on
				 * each call, so a later writeSession on this thread changes the results that
				 * follow.
				 */
				public  Date getFechaDesde() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				public  boolean existsFechaDesde() {
					try { return getFechaDesde() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
				/**
				 * Reads offset 2 through the same conversion, with the same dependence on the
				 * thread's session as getFechaDesde.
				 */
				public  Date getFechaHasta() throws InvalidRequest {
					return CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date)
							readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false)),
							__CenOpeConfigCounterVigencia__.SESSION.get().getUser().getId());
				}
				/**
				 * False on InvalidRequest or on a null converted value. Any other exception from
				 * the conversion propagates.
				 */
				public  boolean existsFechaHasta() {
					try { return getFechaHasta() != null; }
					catch(final InvalidRequest ex) { return false; }
				}
			}
		}
	}
}
