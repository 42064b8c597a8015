/*
 * Defines the typed request of CenOpeIngeConfigInfSitGru: a root holding one Informe block of ten
 * long fields and one DatosHoras block with an id and a repeatable list of NodoHora timestamps.
 * Each structure registers its fields or children in its constructor and keeps the start index the
 * append call returns. Each getter reads at that index plus the entry's position in the
 * declaration array. Exists methods call the matching getter and turn InvalidRequest into false.
 * getHora converts through CenBdiTimeZoneHelper with the user of the thread's SESSION, so the
 * thread needs its session, written or inherited, before hours are read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.InvalidRequest;
import isf.servlets.Session;

/**
 * Its four methods match the getters and exists methods of the nested root class below, which
 * reads them from the registered child structures.
 */
public interface ICenOpeIngeConfigInfSitGruRequest extends isf.servlets.Request,isf.servlets.IValidable{

	/*** @return the Informe present in the Request*/
	public com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.Informe getInforme() throws isf.servlets.InvalidRequest;

	/*** @return whether the Informe present in the Request*/
	public boolean existsInforme();

	/*** @return the DatosHoras present in the Request*/
	public com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.DatosHoras getDatosHoras() throws isf.servlets.InvalidRequest;

	/*** @return whether the DatosHoras present in the Request*/
	public boolean existsDatosHoras();


	/**
	 * Root of the request tree; its constructor registers Informe first and DatosHoras second, and
	 * the two getters rely on that order through the offsets 0 and 1.
	 */
	public static class __CenOpeIngeConfigInfSitGru__ extends isf.servlets.ExchangeStructure3{

		/**
		 * Start index returned by appendComplexDefinitions, shared by both getters; it is set once
		 * in the protected constructor.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeIngeConfigInfSitGru__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] ess={
				new Informe(),
				new DatosHoras(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		public __CenOpeIngeConfigInfSitGru__(){
			this("CenOpeIngeConfigInfSitGru", false, false);
			// The arranger is installed only by the public constructor, after the delegated
			// constructor has registered the children.
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}// initialiser

		/**
		 * This field is static but held per thread, so each thread has its own session.
		 * NodoHora.getHora reads it too.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
			// Because SESSION is an InheritableThreadLocal, a thread started from another begins
			// with that thread's session; only a thread with nothing set or inherited gets this
			// new Session on its first get.
			protected Session initialValue(){
				return new Session();
			}
		};

		/**
		 * Replaces the session for the calling thread only.
		 */
		void writeSession(Session session){
			SESSION.set(session);
		}

		Session readSession(){
			// Returns the calling thread's session, creating one through initialValue on first
			// access.
			return SESSION.get();
		}

		public com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.Informe getInforme() throws isf.servlets.InvalidRequest{
			// Takes instance 0 of the child registered at offset 0; Informe is a single block, so
			// no index is exposed.
			Informe  rslt =
			((Informe)this.readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(0));
			return rslt;
		}// get<presentation-id/>

		public boolean existsInforme(){
			boolean b = false;
				try{
					// Any InvalidRequest from the read counts as absence, so callers cannot tell a
					// missing block from one that failed to read.
					b = getInforme() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<presentation-id/>

		public com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.DatosHoras getDatosHoras() throws isf.servlets.InvalidRequest{
			// Same pattern as getInforme, reading instance 0 of the child at offset 1.
			DatosHoras  rslt =
			((DatosHoras)this.readFinalStructureForRead(nInitialComplexDefinition + 1).
					readInstance(0));
			return rslt;
		}// get<presentation-id/>

		public boolean existsDatosHoras(){
			boolean b = false;
				try{
					b = getDatosHoras() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<presentation-id/>

	}// __CenOpeIngeConfigInfSitGru__

	/**
	 * Member classes of an interface are implicitly static, which is why the root's static class
	 * can build it with new Informe(); its ten fields occupy offsets 0 to 9 in declaration order.
	 */
	public class Informe extends isf.servlets.ExchangeStructure3{

		protected Informe(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			// Entries passing true as third argument are the ones whose getters read with the
			// required flag and return a primitive long; the rest return a Long that can be null.
			isf.servlets.ExchangeVariable[] evs={
				new isf.servlets.ExchangeVariable_Long("id_inge_config_informe", "Identificador de la configuracion del informe"
				),
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "Identificador del grupo"
						,true
				),
				new isf.servlets.ExchangeVariable_Long("id_tipo_resto_ctpb", "Identificador de la Caracter\u00edstica T\u00e9cnica Potencia Bruta"
						,true
				),
				new isf.servlets.ExchangeVariable_Long("id_tipo_resto_ctpn", "Identificador de la Caracter\u00edstica T\u00e9cnica Potencia Neta"
						,true
				),
				new isf.servlets.ExchangeVariable_Long("cod_medida_pe", "C\u00f3digo de la medida asociada a la potencia efectiva"
						,true
				),
				new isf.servlets.ExchangeVariable_Long("id_cause_vapor_plan", "Identificador de la causa de indisponibilidad de vapor planificada"
				),
				new isf.servlets.ExchangeVariable_Long("id_cause_vapor_nplan", "Identificador de la causa de indisponibilidad de vapor no planificada"
				),
				new isf.servlets.ExchangeVariable_Long("optimist_lock", ""
				),
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos_deriv", "Identificador de la derivaci\u00f3n"
				),
				new isf.servlets.ExchangeVariable_Long("cod_medida_pih_deriv", "C\u00f3digo de la medida PIH asociada a la derivaci\u00f3n"
				),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);
		}// initialiser

		/**
		 * Declared without an initializer, so the value assigned in the constructor above is not
		 * reset when the field declaration is reached.
		 */
		private int nInitialSimpleDefinition;

		public Informe(){
			// Registered under the name Informe as a non-repeatable, mandatory structure, going by
			// the constructor's parameter names.
			this("Informe", false, true);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}// initialiser

		public java.lang.Long getIdIngeConfigInforme() throws isf.servlets.InvalidRequest{
			// Optional read that may return null, so existsIdIngeConfigInforme tests for non-null
			// rather than only for an exception.
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}// get<field-id/>

		public boolean existsIdIngeConfigInforme(){
			boolean b = false;
				try{
					b = getIdIngeConfigInforme() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest{
			// Passes true to readFieldValue and unboxes with longValue, so the matching exists
			// method only checks that no InvalidRequest was thrown.
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
		}// get<field-id/>

		public boolean existsIdSecuencialElementos(){
			boolean b = false;
				try{
					// The value is discarded; only whether the call throws matters.
					getIdSecuencialElementos();
					b = true;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public long getIdTipoRestoCtpb() throws isf.servlets.InvalidRequest{
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
		}// get<field-id/>

		public boolean existsIdTipoRestoCtpb(){
			boolean b = false;
				try{
					getIdTipoRestoCtpb();
					b = true;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public long getIdTipoRestoCtpn() throws isf.servlets.InvalidRequest{
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
		}// get<field-id/>

		public boolean existsIdTipoRestoCtpn(){
			boolean b = false;
				try{
					getIdTipoRestoCtpn();
					b = true;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public long getCodMedidaPe() throws isf.servlets.InvalidRequest{
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
		}// get<field-id/>

		public boolean existsCodMedidaPe(){
			boolean b = false;
				try{
					getCodMedidaPe();
					b = true;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public java.lang.Long getIdCauseVaporPlan() throws isf.servlets.InvalidRequest{
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}// get<field-id/>

		public boolean existsIdCauseVaporPlan(){
			boolean b = false;
				try{
					b = getIdCauseVaporPlan() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public java.lang.Long getIdCauseVaporNplan() throws isf.servlets.InvalidRequest{
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}// get<field-id/>

		public boolean existsIdCauseVaporNplan(){
			boolean b = false;
				try{
					b = getIdCauseVaporNplan() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest{
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}// get<field-id/>

		public boolean existsOptimistLock(){
			boolean b = false;
				try{
					b = getOptimistLock() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public java.lang.Long getIdSecuencialElementosDeriv() throws isf.servlets.InvalidRequest{
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}// get<field-id/>

		public boolean existsIdSecuencialElementosDeriv(){
			boolean b = false;
				try{
					b = getIdSecuencialElementosDeriv() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public java.lang.Long getCodMedidaPihDeriv() throws isf.servlets.InvalidRequest{
			return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
		}// get<field-id/>

		public boolean existsCodMedidaPihDeriv(){
			boolean b = false;
				try{
					b = getCodMedidaPihDeriv() != null;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

	}// Informe

	/**
	 * Holds one required id and a repeatable NodoHora list; simple fields and complex children
	 * keep separate start indexes, each counted from its own append call.
	 */
	public class DatosHoras extends isf.servlets.ExchangeStructure3{

		protected DatosHoras(String strName, boolean bRepeatable, boolean bMandatory){

			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeVariable[] evs={
				new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "Identificador del area"
						,true
				),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(evs);

			isf.servlets.ExchangeStructure[] ess={
				new NodoHora(),
			};
			nInitialComplexDefinition = appendComplexDefinitions(ess);
		}// initialiser

		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		public DatosHoras(){
			this("DatosHoras", false, true);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}// initialiser

		public int getNodoHoraCount() throws isf.servlets.InvalidRequest{
			// Valid indexes for getNodoHora run from 0 to this count minus 1; a count of 24 allows
			// 0 to 23.
			return this.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}// get<presentation-id/>

		public com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.DatosHoras.NodoHora getNodoHora(int nIndex) throws isf.servlets.InvalidRequest{
			// The index is passed straight to readInstance, so it must stay below
			// getNodoHoraCount.
			com.cydenex.ocen.operacion.servlets.ICenOpeIngeConfigInfSitGruRequest.DatosHoras.NodoHora  rslt =
			((NodoHora)this.readFinalStructureForRead(nInitialComplexDefinition + 0).
					readInstance(nIndex));
			return rslt;
		}// get<presentation-id/>

		public boolean existsNodoHora(){
			boolean b = false;
				try{
					// True only when at least one NodoHora is present; an empty list gives false.
					b = getNodoHoraCount() > 0;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest{
			// Sole simple field of DatosHoras, read at simple offset 0 and unboxed.
			return ((java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}// get<field-id/>

		public boolean existsIdSecuencialElementos(){
			boolean b = false;
				try{
					getIdSecuencialElementos();
					b = true;
				}catch(InvalidRequest ir){
					b = false;
				}
			return b;
		}// exists<field-id/>

		/**
		 * Static, so instances are built without a DatosHoras; each one carries a single DateTime
		 * field at offset 0.
		 */
		public static class NodoHora extends isf.servlets.ExchangeStructure3{

			protected NodoHora(String strName, boolean bRepeatable, boolean bMandatory){

				super(strName, bRepeatable, bMandatory);

				isf.servlets.ExchangeVariable[] evs={
					new isf.servlets.ExchangeVariable_DateTime("hora", "Hora"
						,true
					),
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(evs);
			}// initialiser

			private int nInitialSimpleDefinition;

			public NodoHora(){
				// Registered as repeatable, which is why DatosHoras exposes count and indexed
				// accessors instead of one getter.
				this("NodoHora", true, true);
				this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			}// initialiser

			/**
			 * The raw DateTime is read as optional and passed to CenBdiTimeZoneHelper together
			 * with the id of the user in the static SESSION. The result therefore depends
			 * on which session was last written through writeSession on the calling thread.
			 */
			public java.util.Date getHora() throws isf.servlets.InvalidRequest{
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false), __CenOpeIngeConfigInfSitGru__.SESSION.get().getUser().getId());
			}// get<field-id/>

			public boolean existsHora(){
				boolean b = false;
					try{
						// Runs the full time-zone conversion, so it needs the same session on the
						// thread as getHora.
						b = getHora() != null;
					}catch(InvalidRequest ir){
						b = false;
					}
				return b;
			}// exists<field-id/>

		}// NodoHora

	}// DatosHoras

}//ICenOpeIngeConfigInfSitGruRequest
