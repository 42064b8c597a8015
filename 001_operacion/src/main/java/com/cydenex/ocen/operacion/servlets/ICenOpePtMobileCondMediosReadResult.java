/*
 * Defines the shape of one read response as a tree of named structures. The root holds nine long
 * fields and four child structures, which in turn hold typed fields, single child structures,
 * repeatable element structures and lists of long ids. Each type declares its fields in its
 * constructor and exposes only setters, add and remove methods that write through the
 * ExchangeStructure3 base; none of them returns a field value. A caller creates structures, fills
 * them with setters and hands each one to its parent's set or add method. The only shared state is
 * the per-thread SESSION on the root class, which must hold a session with a user before any Date
 * setter on Detalle runs.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The contract for this read result is thirteen setters, each able to throw InvalidResult, on top
 * of Result and IValidable. Methods without modifiers in an interface are implicitly public and
 * abstract. Every class nested in it is implicitly public and static, so Detalle, Desplegables and
 * the others can be created without an instance of any enclosing type.
 */
public interface ICenOpePtMobileCondMediosReadResult extends Result, IValidable{

	/**
	 * The first four setters take whole child structures. Their order matches the
	 * complexDefinitions array in the root constructor, where Detalle is entry 0 and
	 * ConfiguracionNodo is entry 3.
	 */
	void setDetalle(Detalle myDetalle) throws InvalidResult;
	void setDesplegables(Desplegables myDesplegables) throws InvalidResult;
	void setListaCamposObligatorios(ListaCamposObligatorios myListaCamposObligatorios) throws InvalidResult;
	void setConfiguracionNodo(ConfiguracionNodo myConfiguracionNodo) throws InvalidResult;
	/**
	 * The nine long setters that follow map one to one, in order, onto the nine
	 * ExchangeVariable_Long entries of the root's simple definitions, with custodia first and
	 * tipo_firma_riesg_jefe_om last.
	 */
	void setCustodia(long myCustodia) throws InvalidResult;
	void setIdPlantillaCondMed(long myIdPlantillaCondMed) throws InvalidResult;
	void setTipoFirmaPreventivo(long myTipoFirmaPreventivo) throws InvalidResult;
	void setTipoFirmaPrevSuperv(long myTipoFirmaPrevSuperv) throws InvalidResult;
	void setTipoFirmaTecPrev(long myTipoFirmaTecPrev) throws InvalidResult;
	void setTipoFirmaPeligrSolic(long myTipoFirmaPeligrSolic) throws InvalidResult;
	void setTipoFirmaRiesgJefeAutor(long myTipoFirmaRiesgJefeAutor) throws InvalidResult;
	void setTipoFirmaRiesgJefeSolic(long myTipoFirmaRiesgJefeSolic) throws InvalidResult;
	void setTipoFirmaRiesgJefeOm(long myTipoFirmaRiesgJefeOm) throws InvalidResult;

	/**
	 * Root structure named CenOpePtMobileCondMediosRead. It carries the same thirteen setters as
	 * the enclosing interface, but it extends ExchangeStructure3 and is not itself declared to
	 * implement the interface. Its constructor builds one instance of each of the four child types
	 * as definitions, and each of those builds its own children. Creating the root therefore
	 * allocates the whole definition tree, down to ListaRiesgosAsoc, ListaMediosAsoc,
	 * OrdenTrabajo, the three Usuario types and Campo.
	 */
	public class __CenOpePtMobileCondMediosRead__ extends ExchangeStructure3{
		/**
		 * Start position returned by appendSimpleDefinitions for this class's fields. Every long
		 * setter adds its position in the simpleDefinitions array to it, so setCustodia uses + 0
		 * and setTipoFirmaRiesgJefeOm uses + 8.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Start position returned by appendComplexDefinitions. The four structure setters add 0 to
		 * 3 to it, in the same order the child structures are listed in the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Static and held per thread, not per object: every structure in this file shares the
		 * calling thread's value. The Date setters in Detalle read the user from here, so the
		 * session last written on the thread decides their time-zone conversion.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
        	// Runs once per thread, on the first SESSION.get() that has no earlier set. A thread
        	// that never called writeSession therefore receives a new Session built with no
        	// arguments, and keeps that same object for later calls. A thread started while its
        	// parent holds a value inherits the parent's Session reference instead, as
        	// InheritableThreadLocal does by default.
        	protected Session initialValue() {
        		return new Session();
        	}
        };

		/**
		 * Protected constructor that does the definition work: it passes name and flags to
		 * ExchangeStructure3, then appends the simple and complex definitions. It installs no
		 * arranger; only the public no-argument constructor does that, after this one has
		 * finished.
		 */
		protected __CenOpePtMobileCondMediosRead__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory );

			// The order of this array is a contract. Each setter below addresses its field by
			// position in this array, not by name, so inserting, removing or swapping an entry
			// makes the setters address a different field. This local array shadows the inherited
			// simpleDefinitions field, which the setters read through this.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("custodia" , "1 si el usuario actual acaba de tener la custodia de la CyMs"), 
					new ExchangeVariable_Long("id_plantilla_cond_med" , "Id plantilla informe condiciones y medios"), 
					new ExchangeVariable_Long("tipo_firma_preventivo" , ""), 
					new ExchangeVariable_Long("tipo_firma_prev_superv" , ""), 
					new ExchangeVariable_Long("tipo_firma_tec_prev" , ""), 
					new ExchangeVariable_Long("tipo_firma_peligr_solic" , ""), 
					new ExchangeVariable_Long("tipo_firma_riesg_jefe_autor" , ""), 
					new ExchangeVariable_Long("tipo_firma_riesg_jefe_solic" , ""), 
					new ExchangeVariable_Long("tipo_firma_riesg_jefe_om" , ""), 
			};
			// Stores the start position the base returns for these nine entries. The setters never
			// use a bare index; they always use this value plus their own offset.
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

			// Each entry is a fresh prototype whose own constructor builds its definitions.
			// Positions 0 to 3 are Detalle, Desplegables, ListaCamposObligatorios and
			// ConfiguracionNodo, and setDetalle through setConfiguracionNodo depend on that order.
			ExchangeStructure[] complexDefinitions = {
					new Detalle(),
					new Desplegables(),
					new ListaCamposObligatorios(),
					new ConfiguracionNodo(),
			};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Public entry point. It fixes the structure name, marks the root as neither repeatable
		 * nor mandatory, then attaches a StructureArrangerNudeImpl2 built over this instance.
		 */
		public __CenOpePtMobileCondMediosRead__(){
			this("CenOpePtMobileCondMediosRead", false, false);

			// The arranger is created with this only after the chained constructor has appended
			// every simple and complex definition, so it receives a structure whose definitions
			// are already complete. The same two-step pattern repeats in every public constructor
			// in the document.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

	    /**
	     * Replaces the static SESSION for the calling thread only. The Date setters in
	     * Detalle read it at call time.
	     */
	    void writeSession(Session session){
	    	SESSION.set(session);
	    }

	    /**
	     * Returns the calling thread's session, the same object for every instance on that thread.
	     */
	    Session readSession() {
	    	return SESSION.get();
	    }

		/**
		 * Attaches a Detalle as the only instance of child definition 0.
		 * readFinalStructureForWrite selects the slot and writeOnlyInstance hands the object to
		 * it.
		 */
		public void setDetalle(Detalle myDetalle) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myDetalle);
			// Reads the inherited complexDefinitions field with the same offset as the line above.
			// If the two offsets drifted apart, the write would go to one child slot and the
			// update would name another.
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Same two-step write as setDetalle, for position 1, the Desplegables definition.
		 */
		public void setDesplegables(Desplegables myDesplegables) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myDesplegables);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		/**
		 * Position 2, the ListaCamposObligatorios definition, written with writeOnlyInstance like
		 * the other single children.
		 */
		public void setListaCamposObligatorios(ListaCamposObligatorios myListaCamposObligatorios) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myListaCamposObligatorios);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Position 3, the last of the four child definitions. A fifth child would need a new entry
		 * after ConfiguracionNodo and a setter using + 4.
		 */
		public void setConfiguracionNodo(ConfiguracionNodo myConfiguracionNodo) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 3).writeOnlyInstance(myConfiguracionNodo);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 3]);
		}

		public void setCustodia(long myCustodia) throws InvalidResult {
			// Boxes the primitive into a Long, which matches the ExchangeVariable_Long at position
			// 0, before writeFieldValueObj stores it; updateSimpleStructure then receives the same
			// definition. Every long setter in this class follows these two steps with its own
			// offset.
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myCustodia));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setIdPlantillaCondMed(long myIdPlantillaCondMed) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], new Long(myIdPlantillaCondMed));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
		/**
		 * Positions 2 to 8 are the seven tipo_firma entries, in the order they appear in the
		 * definitions. For example, setTipoFirmaTecPrev uses + 4, the fifth entry,
		 * tipo_firma_tec_prev.
		 */
		public void setTipoFirmaPreventivo(long myTipoFirmaPreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myTipoFirmaPreventivo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
		}
		public void setTipoFirmaPrevSuperv(long myTipoFirmaPrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], new Long(myTipoFirmaPrevSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
		}
		public void setTipoFirmaTecPrev(long myTipoFirmaTecPrev) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], new Long(myTipoFirmaTecPrev));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
		}
		public void setTipoFirmaPeligrSolic(long myTipoFirmaPeligrSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], new Long(myTipoFirmaPeligrSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
		}
		public void setTipoFirmaRiesgJefeAutor(long myTipoFirmaRiesgJefeAutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], new Long(myTipoFirmaRiesgJefeAutor));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
		}
		public void setTipoFirmaRiesgJefeSolic(long myTipoFirmaRiesgJefeSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], new Long(myTipoFirmaRiesgJefeSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
		}
		/**
		 * Highest offset of the root, + 8, pointing at tipo_firma_riesg_jefe_om, the ninth and
		 * last simple entry.
		 */
		public void setTipoFirmaRiesgJefeOm(long myTipoFirmaRiesgJefeOm) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], new Long(myTipoFirmaRiesgJefeOm));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
		}

	}

	/**
	 * Main record structure, named detalle, with 83 simple fields and three list children. Besides
	 * the usual setters it holds the nine Date setters, the only methods in the document that read
	 * the root's SESSION; each converts its value for the session user before storing it. As a
	 * class nested in an interface it is implicitly public and static, though it carries no
	 * modifier.
	 */
	class Detalle extends ExchangeStructure3{
		/**
		 * Start position of Detalle's 83 simple fields. Offsets run from + 0 for id_cond_medios to
		 * + 82 for bloqueo_cym.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected Detalle(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory );

			// Positions in this array drive every Detalle setter. The Java type each setter takes
			// follows the variable class: ExchangeVariable_Long entries get a boxed Long,
			// ExchangeVariable_Int entries a boxed Integer, ExchangeVariable_String entries the
			// String as given, and ExchangeVariable_DateTime entries a converted Date. A new field
			// belongs after bloqueo_cym, with a setter at offset + 83; inserting one mid-list
			// would shift every later setter.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_cond_medios" , "0 si se trata de un alta", true), 
					new ExchangeVariable_Long("optimist_lock" , "", true), 
					new ExchangeVariable_Long("id_nodo" , ""), 
					new ExchangeVariable_Long("id_perm_trabajo" , ""), 
					new ExchangeVariable_String("cod_perm_trabajo" , ""), 
					new ExchangeVariable_String("cod_funcional" , "Codigo Funcional"), 
					new ExchangeVariable_String("des_funcional" , "Descripcion Funcional"), 
					new ExchangeVariable_String("cod_instalacion" , "Codigo Instalacion asociada"), 
					new ExchangeVariable_String("des_instalacion" , "Descripcion Instalacion asociada"), 
					new ExchangeVariable_String("item" , "KKS / Item"), 
					new ExchangeVariable_String("alcance_trabajo" , ""), 
					new ExchangeVariable_Long("id_solicitante" , "Usuario Solicitante"), 
					new ExchangeVariable_String("nombre_solicitante" , "Usuario Solicitante"), 
					new ExchangeVariable_String("cod_serv_solicitante" , ""), 
					new ExchangeVariable_String("des_serv_solicitante" , ""), 
					new ExchangeVariable_String("cod_serv_ejecutor" , ""), 
					new ExchangeVariable_String("des_serv_ejecutor" , ""), 
					new ExchangeVariable_Long("id_ejecutor" , "Usuario Ejecutor"), 
					new ExchangeVariable_String("nombre_ejecutor" , ""), 
					new ExchangeVariable_String("empresa" , ""), 
					new ExchangeVariable_Int("flg_externo" , ""), 
					new ExchangeVariable_Long("id_supervisor" , "Usuario Supervisor"), 
					new ExchangeVariable_String("nombre_supervisor" , "Usuario Supervisor"), 
					new ExchangeVariable_String("concurrencia" , ""), 
					new ExchangeVariable_Int("flg_preventivo" , ""), 
					new ExchangeVariable_Int("flg_prev_superv" , ""), 
					new ExchangeVariable_Int("flg_tec_prev" , ""), 
					new ExchangeVariable_Int("flg_peligrosidad" , ""), 
					new ExchangeVariable_Int("flg_riesgo_esp" , ""), 
					new ExchangeVariable_Long("id_preventivo" , ""), 
					new ExchangeVariable_Long("id_prev_superv" , ""), 
					new ExchangeVariable_Long("id_tec_superv" , ""), 
					new ExchangeVariable_String("nombre_preventivo" , ""), 
					new ExchangeVariable_String("nombre_prev_superv" , ""), 
					new ExchangeVariable_String("nombre_tec_superv" , ""), 
					new ExchangeVariable_String("texto_peligrosidad" , ""), 
					new ExchangeVariable_String("observaciones" , ""), 
					new ExchangeVariable_Int("flg_ausencia_tension" , ""), 
					new ExchangeVariable_Int("flg_eval_riesgos" , ""), 
					new ExchangeVariable_Long("ind_mobile" , "1 = En InGEN Mobile"), 
					new ExchangeVariable_Long("id_device_data" , ""), 
					new ExchangeVariable_Long("flg_ejec_verifica_ausencia" , ""), 
					new ExchangeVariable_Long("id_ejec_verifica_ausencia" , ""), 
					new ExchangeVariable_DateTime("fec_ejec_verifica_ausencia_ts" , ""), 
					new ExchangeVariable_String("nombre_ejec_verifica_ausencia" , ""), 
					new ExchangeVariable_Long("id_peligrosidad_solic" , "ID_USER_PELIGR_SOLIC"), 
					new ExchangeVariable_Long("id_riesgos_jefe_autori" , "ID_USER_RIESG_JEFE_AUTOR"), 
					new ExchangeVariable_Long("id_riesgos_jefe_solic" , "ID_USER_RIESG_JEFE_SOLIC"), 
					new ExchangeVariable_Long("id_riesgos_jefe_om" , "ID_USER_RIESG_JEFE_OM"), 
					new ExchangeVariable_String("nombre_peligrosidad_solic" , ""), 
					new ExchangeVariable_String("nombre_riesgos_jefe_autori" , ""), 
					new ExchangeVariable_String("nombre_riesgos_jefe_solic" , ""), 
					new ExchangeVariable_String("nombre_riesgos_jefe_om" , ""), 
					new ExchangeVariable_Long("ind_firma_preventivo" , ""), 
					new ExchangeVariable_Long("ind_firma_prev_superv" , ""), 
					new ExchangeVariable_Long("ind_firma_tec_superv" , ""), 
					new ExchangeVariable_Long("ind_firma_peligrosidad_solic" , ""), 
					new ExchangeVariable_Long("ind_firma_riesgos_jefe_autori" , ""), 
					new ExchangeVariable_Long("ind_firma_riesgos_jefe_solic" , ""), 
					new ExchangeVariable_Long("ind_firma_riesgos_jefe_om" , ""), 
					new ExchangeVariable_Long("ind_firma_ausencia_tension_ejec" , ""), 
					new ExchangeVariable_DateTime("fec_firma_preventivo_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_prev_superv_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_tec_superv_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_peligr_solic_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_riesg_jefe_autor_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_riesg_jefe_solic_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_riesg_jefe_om_ts" , ""), 
					new ExchangeVariable_DateTime("fec_firma_ausencia_tens_ejec_ts" , ""), 
					new ExchangeVariable_Long("ind_mobile_preventivo" , ""), 
					new ExchangeVariable_Long("ind_mobile_prev_superv" , ""), 
					new ExchangeVariable_Long("ind_mobile_tec_superv" , ""), 
					new ExchangeVariable_Long("ind_mobile_peligr_solic" , ""), 
					new ExchangeVariable_Long("ind_mobile_riesg_jefe_autor" , ""), 
					new ExchangeVariable_Long("ind_mobile_riesg_jefe_solic" , ""), 
					new ExchangeVariable_Long("ind_mobile_riesg_jefe_om" , ""), 
					new ExchangeVariable_Long("ind_mobile_ausencia_tens_ejec" , ""), 
					new ExchangeVariable_String("texto_instrucciones" , ""), 
					new ExchangeVariable_String("texto_riesgos" , ""), 
					new ExchangeVariable_String("texto_medios" , ""), 
					new ExchangeVariable_Long("aplica_gestion_firmas" , "1 para indicar que aplica la gestion de firmas para la CyM"), 
					new ExchangeVariable_Long("id_central" , "Identificador de central asociada al id_nodo"), 
					new ExchangeVariable_Long("bloqueo_cym" , "1 si hay que bloquear la cym de forma que no se pueda eliminar ni borrar"), 
			};
			// Records where Detalle's simple fields start. The three complex children are appended
			// next and get their own start value.
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

			// Three list children: position 0 is ListaInstrSeg, 1 is ListaRiesgosMedios and 2 is
			// ListaOrdenTrabajo. The three list setters that follow the constructor use these
			// positions.
			ExchangeStructure[] complexDefinitions = {
					new ListaInstrSeg(),
					new ListaRiesgosMedios(),
					new ListaOrdenTrabajo(),
			};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Named detalle, not repeatable and not mandatory. Every wrapper and list type here uses
		 * those same flags; only the element types inside the lists pass true for repeatable.
		 */
		public Detalle(){
			this("detalle", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Installs the instruction list as the single instance of child 0. Individual InstrSeg
		 * elements are added through the list itself, not through Detalle.
		 */
		public void setListaInstrSeg(ListaInstrSeg myListaInstrSeg) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaInstrSeg);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setListaRiesgosMedios(ListaRiesgosMedios myListaRiesgosMedios) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myListaRiesgosMedios);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setListaOrdenTrabajo(ListaOrdenTrabajo myListaOrdenTrabajo) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myListaOrdenTrabajo);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
		}

		/**
		 * Offset + 0 selects id_cond_medios, the first entry. Its definition is one of the two in
		 * Detalle built with a third constructor argument of true; the other is optimist_lock at +
		 * 1.
		 */
		public void setIdCondMedios(long myIdCondMedios) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdCondMedios));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setOptimistLock(long myOptimistLock) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], new Long(myOptimistLock));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
		public void setIdNodo(long myIdNodo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myIdNodo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
		}
		public void setIdPermTrabajo(long myIdPermTrabajo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], new Long(myIdPermTrabajo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
		}
		/**
		 * String setters skip boxing and pass the argument object through as given, so a null
		 * reference reaches writeFieldValueObj unchanged and the base decides what happens to it.
		 * Offset + 4 is cod_perm_trabajo.
		 */
		public void setCodPermTrabajo(String myCodPermTrabajo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myCodPermTrabajo);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
		}
		public void setCodFuncional(String myCodFuncional) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myCodFuncional);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
		}
		public void setDesFuncional(String myDesFuncional) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], myDesFuncional);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
		}
		public void setCodInstalacion(String myCodInstalacion) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], myCodInstalacion);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
		}
		public void setDesInstalacion(String myDesInstalacion) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], myDesInstalacion);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
		}
		public void setItem(String myItem) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], myItem);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
		}
		public void setAlcanceTrabajo(String myAlcanceTrabajo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], myAlcanceTrabajo);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 10]);
		}
		public void setIdSolicitante(long myIdSolicitante) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 11], new Long(myIdSolicitante));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 11]);
		}
		public void setNombreSolicitante(String myNombreSolicitante) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 12], myNombreSolicitante);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 12]);
		}
		public void setCodServSolicitante(String myCodServSolicitante) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 13], myCodServSolicitante);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 13]);
		}
		public void setDesServSolicitante(String myDesServSolicitante) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 14], myDesServSolicitante);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 14]);
		}
		public void setCodServEjecutor(String myCodServEjecutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 15], myCodServEjecutor);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 15]);
		}
		public void setDesServEjecutor(String myDesServEjecutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 16], myDesServEjecutor);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 16]);
		}
		public void setIdEjecutor(long myIdEjecutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 17], new Long(myIdEjecutor));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 17]);
		}
		public void setNombreEjecutor(String myNombreEjecutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 18], myNombreEjecutor);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 18]);
		}
		public void setEmpresa(String myEmpresa) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 19], myEmpresa);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 19]);
		}
		/**
		 * The flg_ fields declared as ExchangeVariable_Int take an int and are boxed as Integer,
		 * matching their declaration, while the neighbouring id fields are boxed as Long. Offset +
		 * 20 is flg_externo.
		 */
		public void setFlgExterno(int myFlgExterno) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 20], new Integer(myFlgExterno));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 20]);
		}
		public void setIdSupervisor(long myIdSupervisor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 21], new Long(myIdSupervisor));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 21]);
		}
		public void setNombreSupervisor(String myNombreSupervisor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 22], myNombreSupervisor);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 22]);
		}
		public void setConcurrencia(String myConcurrencia) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 23], myConcurrencia);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 23]);
		}
		/**
		 * Positions 24 to 28 are five consecutive Int flags, flg_preventivo through
		 * flg_riesgo_esp, and each setter uses its own offset in that range.
		 */
		public void setFlgPreventivo(int myFlgPreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 24], new Integer(myFlgPreventivo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 24]);
		}
		public void setFlgPrevSuperv(int myFlgPrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 25], new Integer(myFlgPrevSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 25]);
		}
		public void setFlgTecPrev(int myFlgTecPrev) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 26], new Integer(myFlgTecPrev));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 26]);
		}
		public void setFlgPeligrosidad(int myFlgPeligrosidad) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 27], new Integer(myFlgPeligrosidad));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 27]);
		}
		public void setFlgRiesgoEsp(int myFlgRiesgoEsp) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 28], new Integer(myFlgRiesgoEsp));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 28]);
		}
		/**
		 * Positions 29 to 31 hold Long user ids and positions 32 to 34 hold the matching names as
		 * Strings. For example, setIdPreventivo at + 29 and setNombrePreventivo at + 32 sit three
		 * positions apart.
		 */
		public void setIdPreventivo(long myIdPreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 29], new Long(myIdPreventivo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 29]);
		}
		public void setIdPrevSuperv(long myIdPrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 30], new Long(myIdPrevSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 30]);
		}
		public void setIdTecSuperv(long myIdTecSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 31], new Long(myIdTecSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 31]);
		}
		public void setNombrePreventivo(String myNombrePreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 32], myNombrePreventivo);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 32]);
		}
		public void setNombrePrevSuperv(String myNombrePrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 33], myNombrePrevSuperv);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 33]);
		}
		public void setNombreTecSuperv(String myNombreTecSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 34], myNombreTecSuperv);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 34]);
		}
		public void setTextoPeligrosidad(String myTextoPeligrosidad) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 35], myTextoPeligrosidad);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 35]);
		}
		public void setObservaciones(String myObservaciones) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 36], myObservaciones);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 36]);
		}
		public void setFlgAusenciaTension(int myFlgAusenciaTension) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 37], new Integer(myFlgAusenciaTension));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 37]);
		}
		public void setFlgEvalRiesgos(int myFlgEvalRiesgos) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 38], new Integer(myFlgEvalRiesgos));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 38]);
		}
		/**
		 * ind_mobile at + 39 is declared ExchangeVariable_Long, so this setter takes a long and
		 * boxes a Long, unlike the int flags at 37 and 38 just before it.
		 */
		public void setIndMobile(long myIndMobile) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 39], new Long(myIndMobile));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 39]);
		}
		public void setIdDeviceData(long myIdDeviceData) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 40], new Long(myIdDeviceData));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 40]);
		}
		/**
		 * Despite its flg_ prefix, flg_ejec_verifica_ausencia is declared ExchangeVariable_Long,
		 * so the parameter is long and the value is boxed as Long, not Integer.
		 */
		public void setFlgEjecVerificaAusencia(long myFlgEjecVerificaAusencia) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 41], new Long(myFlgEjecVerificaAusencia));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 41]);
		}
		public void setIdEjecVerificaAusencia(long myIdEjecVerificaAusencia) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 42], new Long(myIdEjecVerificaAusencia));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 42]);
		}
		/**
		 * Offset + 43 is the first of Detalle's nine DateTime fields; the other eight sit together
		 * at + 61 to + 68.
		 */
		public void setFecEjecVerificaAusenciaTs(Date myFecEjecVerificaAusenciaTs) throws InvalidResult {
			// The date is converted for the user held in SESSION before it is stored,
			// so a session with a user must be in place before this setter runs. If getUser()
			// returns null, the call fails here and nothing is written to the field.
			myFecEjecVerificaAusenciaTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecEjecVerificaAusenciaTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			// Stores the converted Date held in the reassigned parameter, not the caller's
			// original value, and then updates the same definition at + 43.
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 43], myFecEjecVerificaAusenciaTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 43]);
		}
		public void setNombreEjecVerificaAusencia(String myNombreEjecVerificaAusencia) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 44], myNombreEjecVerificaAusencia);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 44]);
		}
		/**
		 * Positions 45 to 48 are four Long ids and positions 49 to 52 are their String names,
		 * again four positions apart. For example, setIdRiesgosJefeOm uses + 48 and
		 * setNombreRiesgosJefeOm uses + 52.
		 */
		public void setIdPeligrosidadSolic(long myIdPeligrosidadSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 45], new Long(myIdPeligrosidadSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 45]);
		}
		public void setIdRiesgosJefeAutori(long myIdRiesgosJefeAutori) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 46], new Long(myIdRiesgosJefeAutori));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 46]);
		}
		public void setIdRiesgosJefeSolic(long myIdRiesgosJefeSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 47], new Long(myIdRiesgosJefeSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 47]);
		}
		public void setIdRiesgosJefeOm(long myIdRiesgosJefeOm) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 48], new Long(myIdRiesgosJefeOm));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 48]);
		}
		public void setNombrePeligrosidadSolic(String myNombrePeligrosidadSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 49], myNombrePeligrosidadSolic);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 49]);
		}
		public void setNombreRiesgosJefeAutori(String myNombreRiesgosJefeAutori) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 50], myNombreRiesgosJefeAutori);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 50]);
		}
		public void setNombreRiesgosJefeSolic(String myNombreRiesgosJefeSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 51], myNombreRiesgosJefeSolic);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 51]);
		}
		public void setNombreRiesgosJefeOm(String myNombreRiesgosJefeOm) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 52], myNombreRiesgosJefeOm);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 52]);
		}
		/**
		 * Positions 53 to 60 are eight Long ind_firma_ indicators, ending with
		 * ind_firma_ausencia_tension_ejec at + 60.
		 */
		public void setIndFirmaPreventivo(long myIndFirmaPreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 53], new Long(myIndFirmaPreventivo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 53]);
		}
		public void setIndFirmaPrevSuperv(long myIndFirmaPrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 54], new Long(myIndFirmaPrevSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 54]);
		}
		public void setIndFirmaTecSuperv(long myIndFirmaTecSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 55], new Long(myIndFirmaTecSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 55]);
		}
		public void setIndFirmaPeligrosidadSolic(long myIndFirmaPeligrosidadSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 56], new Long(myIndFirmaPeligrosidadSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 56]);
		}
		public void setIndFirmaRiesgosJefeAutori(long myIndFirmaRiesgosJefeAutori) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 57], new Long(myIndFirmaRiesgosJefeAutori));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 57]);
		}
		public void setIndFirmaRiesgosJefeSolic(long myIndFirmaRiesgosJefeSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 58], new Long(myIndFirmaRiesgosJefeSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 58]);
		}
		public void setIndFirmaRiesgosJefeOm(long myIndFirmaRiesgosJefeOm) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 59], new Long(myIndFirmaRiesgosJefeOm));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 59]);
		}
		public void setIndFirmaAusenciaTensionEjec(long myIndFirmaAusenciaTensionEjec) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 60], new Long(myIndFirmaAusenciaTensionEjec));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 60]);
		}
		/**
		 * This conversion depends on the per-thread SESSION, as in setFecEjecVerificaAusenciaTs.
		 */
		public void setFecFirmaPreventivoTs(Date myFecFirmaPreventivoTs) throws InvalidResult {
			// The conversion reads the static SESSION field directly rather than calling
			// readSession, so a change made to readSession would not reach any of these Date
			// setters.
			myFecFirmaPreventivoTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaPreventivoTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 61], myFecFirmaPreventivoTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 61]);
		}
		/**
		 * Positions 61 to 68 are the eight fec_firma_ DateTime fields, in the same order as the
		 * ind_firma_ indicators and eight positions after them. For example, ind_firma_prev_superv
		 * at + 54 pairs with fec_firma_prev_superv_ts at + 62.
		 */
		public void setFecFirmaPrevSupervTs(Date myFecFirmaPrevSupervTs) throws InvalidResult {
			myFecFirmaPrevSupervTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaPrevSupervTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 62], myFecFirmaPrevSupervTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 62]);
		}
		public void setFecFirmaTecSupervTs(Date myFecFirmaTecSupervTs) throws InvalidResult {
			myFecFirmaTecSupervTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaTecSupervTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 63], myFecFirmaTecSupervTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 63]);
		}
		public void setFecFirmaPeligrSolicTs(Date myFecFirmaPeligrSolicTs) throws InvalidResult {
			myFecFirmaPeligrSolicTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaPeligrSolicTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 64], myFecFirmaPeligrSolicTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 64]);
		}
		public void setFecFirmaRiesgJefeAutorTs(Date myFecFirmaRiesgJefeAutorTs) throws InvalidResult {
			myFecFirmaRiesgJefeAutorTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaRiesgJefeAutorTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 65], myFecFirmaRiesgJefeAutorTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 65]);
		}
		public void setFecFirmaRiesgJefeSolicTs(Date myFecFirmaRiesgJefeSolicTs) throws InvalidResult {
			myFecFirmaRiesgJefeSolicTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaRiesgJefeSolicTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 66], myFecFirmaRiesgJefeSolicTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 66]);
		}
		public void setFecFirmaRiesgJefeOmTs(Date myFecFirmaRiesgJefeOmTs) throws InvalidResult {
			myFecFirmaRiesgJefeOmTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaRiesgJefeOmTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 67], myFecFirmaRiesgJefeOmTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 67]);
		}
		/**
		 * The last Date setter, at + 68. If this conversion throws, fields written by earlier
		 * setter calls on the same Detalle are not rolled back, because nothing in these setters
		 * undoes them.
		 */
		public void setFecFirmaAusenciaTensEjecTs(Date myFecFirmaAusenciaTensEjecTs) throws InvalidResult {
			myFecFirmaAusenciaTensEjecTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFirmaAusenciaTensEjecTs, __CenOpePtMobileCondMediosRead__.SESSION.get().getUser().getId());
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 68], myFecFirmaAusenciaTensEjecTs);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 68]);
		}
		/**
		 * Positions 69 to 76 are eight Long ind_mobile_ indicators in that same order again,
		 * sixteen positions after their ind_firma_ counterparts. For example, ind_firma_preventivo
		 * is at + 53 and ind_mobile_preventivo at + 69.
		 */
		public void setIndMobilePreventivo(long myIndMobilePreventivo) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 69], new Long(myIndMobilePreventivo));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 69]);
		}
		public void setIndMobilePrevSuperv(long myIndMobilePrevSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 70], new Long(myIndMobilePrevSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 70]);
		}
		public void setIndMobileTecSuperv(long myIndMobileTecSuperv) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 71], new Long(myIndMobileTecSuperv));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 71]);
		}
		public void setIndMobilePeligrSolic(long myIndMobilePeligrSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 72], new Long(myIndMobilePeligrSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 72]);
		}
		public void setIndMobileRiesgJefeAutor(long myIndMobileRiesgJefeAutor) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 73], new Long(myIndMobileRiesgJefeAutor));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 73]);
		}
		public void setIndMobileRiesgJefeSolic(long myIndMobileRiesgJefeSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 74], new Long(myIndMobileRiesgJefeSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 74]);
		}
		public void setIndMobileRiesgJefeOm(long myIndMobileRiesgJefeOm) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 75], new Long(myIndMobileRiesgJefeOm));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 75]);
		}
		public void setIndMobileAusenciaTensEjec(long myIndMobileAusenciaTensEjec) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 76], new Long(myIndMobileAusenciaTensEjec));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 76]);
		}
		/**
		 * Positions 77 to 79 are three free-text String fields, passed through without conversion.
		 */
		public void setTextoInstrucciones(String myTextoInstrucciones) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 77], myTextoInstrucciones);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 77]);
		}
		public void setTextoRiesgos(String myTextoRiesgos) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 78], myTextoRiesgos);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 78]);
		}
		public void setTextoMedios(String myTextoMedios) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 79], myTextoMedios);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 79]);
		}
		public void setAplicaGestionFirmas(long myAplicaGestionFirmas) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 80], new Long(myAplicaGestionFirmas));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 80]);
		}
		public void setIdCentral(long myIdCentral) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 81], new Long(myIdCentral));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 81]);
		}
		/**
		 * + 82 is the last Detalle simple field; a field appended after it in the definitions
		 * would take + 83.
		 */
		public void setBloqueoCym(long myBloqueoCym) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 82], new Long(myBloqueoCym));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 82]);
		}

		/**
		 * Wrapper named lista_instr_seg that holds one repeatable child definition, InstrSeg. It
		 * has no simple fields, so it keeps only a complex offset, and its add and remove methods
		 * both target child position 0.
		 */
		public static class ListaInstrSeg extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaInstrSeg(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new InstrSeg(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaInstrSeg(){
				this("lista_instr_seg", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Calls addInstance on the repeatable slot where the single-child setters call
			 * writeOnlyInstance, then refreshes definition 0 as they do.
			 */
			public void addInstrSeg(InstrSeg myInstrSeg) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myInstrSeg);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			/**
			 * n goes straight to removeInstance. This method does no range check and does not fix
			 * whether positions start at 0; the base class decides both.
			 */
			public void removeInstrSeg(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Repeatable element named instr_seg, with eight simple fields and one nested list of
			 * associated risk ids. Passing true for repeatable is what sets it apart from the
			 * wrapper list above, which passes false.
			 */
			public static class InstrSeg extends ExchangeStructure3{
				private int nInitialSimpleDefinition;
				private int nInitialComplexDefinition;

				protected InstrSeg(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					// The first three entries, id_docum, cod_docum and titulo_docum, are built
					// with a third argument of true; the rest use the two-argument form. Setter
					// offsets + 0 to + 7 follow this order.
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("id_docum" , "", true), 
							new ExchangeVariable_String("cod_docum" , "", true), 
							new ExchangeVariable_String("titulo_docum" , "", true), 
							new ExchangeVariable_String("tipo_almacenamiento" , ""), 
							new ExchangeVariable_String("path_docum" , ""), 
							new ExchangeVariable_String("cod_externo" , ""), 
							new ExchangeVariable_String("nombre_docum" , ""), 
							new ExchangeVariable_Long("seleccionado" , "En el detalle, si es 1 es que la instruccion esta asociada a la CyMs"), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

					ExchangeStructure[] complexDefinitions = {
							new ListaRiesgosAsoc(),
					};
					this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}

				public InstrSeg(){
					this("instr_seg", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Each InstrSeg owns its own ListaRiesgosAsoc slot at child position 0, written
				 * with writeOnlyInstance.
				 */
				public void setListaRiesgosAsoc(ListaRiesgosAsoc myListaRiesgosAsoc) throws InvalidResult {
					this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaRiesgosAsoc);
					this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
				}

				public void setIdDocum(long myIdDocum) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdDocum));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setCodDocum(String myCodDocum) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myCodDocum);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				public void setTituloDocum(String myTituloDocum) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myTituloDocum);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				public void setTipoAlmacenamiento(String myTipoAlmacenamiento) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myTipoAlmacenamiento);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
				}
				public void setPathDocum(String myPathDocum) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myPathDocum);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
				}
				public void setCodExterno(String myCodExterno) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myCodExterno);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
				}
				public void setNombreDocum(String myNombreDocum) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], myNombreDocum);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
				}
				/**
				 * Offset + 7, the last simple entry of InstrSeg, holds seleccionado as a boxed
				 * Long.
				 */
				public void setSeleccionado(long mySeleccionado) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], new Long(mySeleccionado));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
				}

				/**
				 * Named lista_riesgos_asoc. It holds no child structures, only one Long variable,
				 * id_chks_riesgos, that is appended to repeatedly. With ListaMediosAsoc, it is one
				 * of the two lists here built on a simple field rather than on a repeatable
				 * structure.
				 */
				public static class ListaRiesgosAsoc extends ExchangeStructure3{
					private int nInitialSimpleDefinition;

					protected ListaRiesgosAsoc(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bRepeatable, bMandatory );

						ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_Long("id_chks_riesgos" , "", true), 
						};
						this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
					}

					public ListaRiesgosAsoc(){
						this("lista_riesgos_asoc", false, false);

						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					/**
					 * Calls appendFieldValueObj where ordinary setters call writeFieldValueObj.
					 * This method does no duplicate check of its own, so the same id can be passed
					 * twice.
					 */
					public void addIdChksRiesgos(long myIdChksRiesgos) throws InvalidResult {
						this.appendFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdChksRiesgos));
						this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
					}
					/**
					 * Removes the value at n through removeFieldValueObj. As with the structure
					 * removes, no range check is done here.
					 */
					public void removeIdChksRiesgos(int n) throws InvalidResult {
						this.removeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], n);
						this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
					}

				}
			}
		}

		/**
		 * Wrapper named lista_riesgos_medios with one repeatable child, Riesgo, at position 0;
		 * Detalle holds this wrapper at its own child position 1.
		 */
		public static class ListaRiesgosMedios extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaRiesgosMedios(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new Riesgo(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaRiesgosMedios(){
				this("lista_riesgos_medios", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Adds a Riesgo through addInstance on child 0 and then refreshes that definition, the
			 * same steps as addInstrSeg.
			 */
			public void addRiesgo(Riesgo myRiesgo) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myRiesgo);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			public void removeRiesgo(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Repeatable element named riesgo. It has its own optimist_lock and
			 * id_cond_med_riesgos, separate from Detalle's fields, plus a nested ListaMediosAsoc.
			 * Six of its eight simple entries are built with a third argument of true;
			 * valor_defecto and orden are not.
			 */
			public static class Riesgo extends ExchangeStructure3{
				private int nInitialSimpleDefinition;
				private int nInitialComplexDefinition;

				protected Riesgo(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					// flg_value at position 5 is an ExchangeVariable_Int, so setFlgValue takes an
					// int; every other numeric entry here is Long.
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("id_chks_riesgos" , "", true), 
							new ExchangeVariable_String("des_chks_riesgos" , "", true), 
							new ExchangeVariable_Long("optimist_lock" , "", true), 
							new ExchangeVariable_Long("tipo" , "", true), 
							new ExchangeVariable_Long("id_cond_med_riesgos" , "0 si se trata de un alta", true), 
							new ExchangeVariable_Int("flg_value" , "", true), 
							new ExchangeVariable_Long("valor_defecto" , ""), 
							new ExchangeVariable_Long("orden" , ""), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

					ExchangeStructure[] complexDefinitions = {
							new ListaMediosAsoc(),
					};
					this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}

				public Riesgo(){
					this("riesgo", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Each Riesgo owns one ListaMediosAsoc slot at child position 0.
				 */
				public void setListaMediosAsoc(ListaMediosAsoc myListaMediosAsoc) throws InvalidResult {
					this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaMediosAsoc);
					this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
				}

				public void setIdChksRiesgos(long myIdChksRiesgos) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdChksRiesgos));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setDesChksRiesgos(String myDesChksRiesgos) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesChksRiesgos);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				public void setOptimistLock(long myOptimistLock) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myOptimistLock));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				public void setTipo(long myTipo) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], new Long(myTipo));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
				}
				public void setIdCondMedRiesgos(long myIdCondMedRiesgos) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], new Long(myIdCondMedRiesgos));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
				}
				public void setFlgValue(int myFlgValue) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], new Integer(myFlgValue));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
				}
				public void setValorDefecto(long myValorDefecto) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], new Long(myValorDefecto));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
				}
				/**
				 * + 7 is orden, the last Riesgo simple entry.
				 */
				public void setOrden(long myOrden) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], new Long(myOrden));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
				}

				/**
				 * Named lista_medios_asoc. It has the same shape as ListaRiesgosAsoc, but its
				 * single Long variable, appended to repeatedly, is id_chks_medios.
				 */
				public static class ListaMediosAsoc extends ExchangeStructure3{
					private int nInitialSimpleDefinition;

					protected ListaMediosAsoc(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bRepeatable, bMandatory );

						ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_Long("id_chks_medios" , "", true), 
						};
						this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
					}

					public ListaMediosAsoc(){
						this("lista_medios_asoc", false, false);

						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}

					/**
					 * Boxes the id as Long to match the ExchangeVariable_Long definition, then
					 * appends it with appendFieldValueObj.
					 */
					public void addIdChksMedios(long myIdChksMedios) throws InvalidResult {
						this.appendFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdChksMedios));
						this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
					}
					public void removeIdChksMedios(int n) throws InvalidResult {
						this.removeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], n);
						this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
					}

				}
			}
		}

		/**
		 * Wrapper named lista_orden_trabajo with one repeatable OrdenTrabajo child; Detalle holds
		 * this wrapper at child position 2.
		 */
		public static class ListaOrdenTrabajo extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaOrdenTrabajo(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new OrdenTrabajo(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaOrdenTrabajo(){
				this("lista_orden_trabajo", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Same addInstance and refresh steps on child 0 as the other structure lists.
			 */
			public void addOrdenTrabajo(OrdenTrabajo myOrdenTrabajo) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myOrdenTrabajo);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			public void removeOrdenTrabajo(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Repeatable element named orden_trabajo, with three simple fields and no children, so
			 * it keeps only a simple offset: id_ot at + 0, num_ot at + 1 and des_ot at + 2.
			 */
			public static class OrdenTrabajo extends ExchangeStructure3{
				private int nInitialSimpleDefinition;

				protected OrdenTrabajo(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("id_ot" , ""), 
							new ExchangeVariable_Long("num_ot" , ""), 
							new ExchangeVariable_String("des_ot" , ""), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public OrdenTrabajo(){
					this("orden_trabajo", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setIdOt(long myIdOt) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdOt));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setNumOt(long myNumOt) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], new Long(myNumOt));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				public void setDesOt(String myDesOt) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myDesOt);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}

			}
		}

	}

	/**
	 * Named desplegables. It holds three user lists and no simple fields, and each list declares
	 * its own nested Usuario class.
	 */
	class Desplegables extends ExchangeStructure3{
		private int nInitialComplexDefinition;

		protected Desplegables(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory );

			// Positions 0 to 2 are ListaUsuariosFirma, ListaSupervisor and ListaEjecutor, matching
			// the three setters below.
			ExchangeStructure[] complexDefinitions = {
					new ListaUsuariosFirma(),
					new ListaSupervisor(),
					new ListaEjecutor(),
			};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public Desplegables(){
			this("desplegables", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setListaUsuariosFirma(ListaUsuariosFirma myListaUsuariosFirma) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myListaUsuariosFirma);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		public void setListaSupervisor(ListaSupervisor myListaSupervisor) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myListaSupervisor);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
		}

		public void setListaEjecutor(ListaEjecutor myListaEjecutor) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myListaEjecutor);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
		}


		/**
		 * Wrapper named lista_usuarios_firma around a repeatable Usuario with four fields, the
		 * widest of the three Usuario types.
		 */
		public static class ListaUsuariosFirma extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaUsuariosFirma(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new Usuario(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaUsuariosFirma(){
				this("lista_usuarios_firma", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Usuario here resolves to ListaUsuariosFirma.Usuario, the member class in this scope,
			 * so passing a ListaSupervisor.Usuario does not compile.
			 */
			public void addUsuario(Usuario myUsuario) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuario);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			public void removeUsuario(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Element named usuario with user_id, nombre, cod_tipo_firma and cod_serv_ejecutor at
			 * offsets + 0 to + 3. The other two Usuario types share the element name, but their
			 * second field is user_name where this one has nombre.
			 */
			public static class Usuario extends ExchangeStructure3{
				private int nInitialSimpleDefinition;

				protected Usuario(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("user_id" , ""), 
							new ExchangeVariable_String("nombre" , ""), 
							new ExchangeVariable_String("cod_tipo_firma" , ""), 
							new ExchangeVariable_String("cod_serv_ejecutor" , "Para filtrar por el servicio solicitante"), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Usuario(){
					this("usuario", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setUserId(long myUserId) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myUserId));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setNombre(String myNombre) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myNombre);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				public void setCodTipoFirma(String myCodTipoFirma) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myCodTipoFirma);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
				}
				public void setCodServEjecutor(String myCodServEjecutor) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myCodServEjecutor);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
				}

			}
		}

		/**
		 * Wrapper named lista_supervisor. Its code matches ListaEjecutor line for line, but each
		 * declares its own two-field Usuario.
		 */
		public static class ListaSupervisor extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaSupervisor(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new Usuario(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaSupervisor(){
				this("lista_supervisor", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void addUsuario(Usuario myUsuario) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuario);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			public void removeUsuario(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Two fields only: user_id at + 0 as a Long and user_name at + 1 as a String.
			 */
			public static class Usuario extends ExchangeStructure3{
				private int nInitialSimpleDefinition;

				protected Usuario(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("user_id" , ""), 
							new ExchangeVariable_String("user_name" , ""), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Usuario(){
					this("usuario", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setUserId(long myUserId) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myUserId));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setUserName(String myUserName) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myUserName);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}

			}
		}

		/**
		 * Wrapper named lista_ejecutor. It is built like ListaSupervisor but is a distinct type,
		 * so elements of one cannot be added to the other at compile time.
		 */
		public static class ListaEjecutor extends ExchangeStructure3{
			private int nInitialComplexDefinition;

			protected ListaEjecutor(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeStructure[] complexDefinitions = {
						new Usuario(),
				};
				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}

			public ListaEjecutor(){
				this("lista_ejecutor", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void addUsuario(Usuario myUsuario) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myUsuario);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			public void removeUsuario(int n) throws InvalidResult {
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}

			/**
			 * Same definitions as ListaSupervisor.Usuario, but a separate class, so changing one
			 * does not change the other.
			 */
			public static class Usuario extends ExchangeStructure3{
				private int nInitialSimpleDefinition;

				protected Usuario(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory );

					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long("user_id" , ""), 
							new ExchangeVariable_String("user_name" , ""), 
					};
					this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}

				public Usuario(){
					this("usuario", true, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public void setUserId(long myUserId) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myUserId));
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				public void setUserName(String myUserName) throws InvalidResult {
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myUserName);
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}

			}
		}

	}

	/**
	 * Named lista_campos_obligatorios. It wraps repeatable Campo elements and is attached to the
	 * root at child position 2.
	 */
	class ListaCamposObligatorios extends ExchangeStructure3{
		private int nInitialComplexDefinition;

		protected ListaCamposObligatorios(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory );

			ExchangeStructure[] complexDefinitions = {
					new Campo(),
			};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}

		public ListaCamposObligatorios(){
			this("lista_campos_obligatorios", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Adds one Campo through addInstance on child 0 and refreshes that definition.
		 */
		public void addCampo(Campo myCampo) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myCampo);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		public void removeCampo(int n) throws InvalidResult {
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}

		/**
		 * Element named campo with two String fields, cod_campo at + 0 and des_campo at + 1.
		 */
		public static class Campo extends ExchangeStructure3{
			private int nInitialSimpleDefinition;

			protected Campo(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory );

				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("cod_campo" , ""), 
						new ExchangeVariable_String("des_campo" , ""), 
				};
				this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}

			public Campo(){
				this("campo", true, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setCodCampo(String myCodCampo) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myCodCampo);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			public void setDesCampo(String myDesCampo) throws InvalidResult {
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesCampo);
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}

		}
	}

	/**
	 * Named configuracion_nodo. It has eight Long fields and no children and is attached to the
	 * root at child position 3.
	 */
	class ConfiguracionNodo extends ExchangeStructure3{
		private int nInitialSimpleDefinition;

		protected ConfiguracionNodo(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory );

			// Offsets + 0 to + 7 follow this order, from flag_autoriza to bloq_filt_sol. Every
			// entry is ExchangeVariable_Long, so every setter below takes a long and boxes it.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("flag_autoriza" , ""), 
					new ExchangeVariable_Long("flag_activa_candado" , ""), 
					new ExchangeVariable_Long("flag_cond_med_auto" , ""), 
					new ExchangeVariable_Long("flag_activa_disp_consig" , ""), 
					new ExchangeVariable_Long("flag_filtrar_personal" , ""), 
					new ExchangeVariable_Long("ots_externas" , ""), 
					new ExchangeVariable_Long("filtrar_solic" , ""), 
					new ExchangeVariable_Long("bloq_filt_sol" , ""), 
			};
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}

		public ConfiguracionNodo(){
			this("configuracion_nodo", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setFlagAutoriza(long myFlagAutoriza) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myFlagAutoriza));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setFlagActivaCandado(long myFlagActivaCandado) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], new Long(myFlagActivaCandado));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
		public void setFlagCondMedAuto(long myFlagCondMedAuto) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myFlagCondMedAuto));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
		}
		public void setFlagActivaDispConsig(long myFlagActivaDispConsig) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], new Long(myFlagActivaDispConsig));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
		}
		public void setFlagFiltrarPersonal(long myFlagFiltrarPersonal) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], new Long(myFlagFiltrarPersonal));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
		}
		public void setOtsExternas(long myOtsExternas) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], new Long(myOtsExternas));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
		}
		public void setFiltrarSolic(long myFiltrarSolic) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], new Long(myFiltrarSolic));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
		}
		/**
		 * + 7 is bloq_filt_sol, the last entry; a new field appended after it would take + 8.
		 */
		public void setBloqFiltSol(long myBloqFiltSol) throws InvalidResult {
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], new Long(myBloqFiltSol));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
		}

	}
}
