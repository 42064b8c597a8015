/*
 * Declares a result type and the tree of nested exchange structures it carries: a root holding one
 * central, which holds a lista_agrupaciones of repeatable agrupacion entries, each with a
 * datos_modulo, a list of grupos (with time slices and a fuel mix), a list of esim assettos with
 * their possible options, and a list of up assettos. Every structure registers its simple fields
 * and child structures in its constructor and keeps the base index each append call returns. Its
 * setters address a field as that base plus the field's position, then call the matching update
 * method. Date setters convert values using the user held in a per-thread session owned by the
 * root class, so that session must be set on the thread before any date is written.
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
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract whose one declared operation replaces the central child. Central here is the
 * static nested class defined below, so implementations take exactly that type. Because the
 * interface also extends IValidable, an implementing class has to provide the members of both
 * framework contracts.
 */
public interface ICenOpeProcaPlanModifyResult extends Result, IValidable {

    //Para poder modificar
    public void setCentral(Central mycentral) throws InvalidResult ;

////////////////////////////////////////

//Inner Class
    public static class __CenOpeProcaPlanModify__ extends ExchangeStructure3 {

        /**
         * Base index of the root's child structures. Central is the only one, registered at offset
         * 0, so setCentral reads nInitialComplexDefinition + 0. It is assigned once by the
         * constructor and not changed afterwards.
         */
        private int nInitialComplexDefinition;

        /**
         * Constructor.
         * @param strName The structure name.
         */
        protected __CenOpeProcaPlanModify__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Java requires the superclass call first; it receives the name and the repeatable and
            // mandatory flags, which the public constructor fixes as CenOpeProcaPlanModify, false,
            // false.
            super(strName, bRepeatable, bMandatory);
            // A fresh Central is built here as the child definition. Its constructor builds the
            // whole subtree in turn, so creating one root constructs one instance each of
            // ListaAgrupaciones, Agrupacion, DatosModulo, ListaGrupos, Grupos, ListaTramosGrupo,
            // TramosGrupo, ListaMixComb, MixComb, ListaAssetosEsim, AssetoEsim,
            // ListaAssetosPosibles, AssetoPosible, ListaAssetosUp and AssettoUp.
            ExchangeStructure[] complexDefinitions = {
                    new Central()
            };
            // The returned value is kept as the base for later lookups; setCentral adds 0 because
            // Central is the first and only entry of the array above. Putting another entry before
            // Central would shift its offset to 1 and leave setCentral pointing at the wrong
            // child.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        /**
         * Constructor.
         */
        public __CenOpeProcaPlanModify__() {
            // The public constructor fixes the name and flags (not repeatable, not mandatory); the
            // protected one installs no arranger, so an instance built through it alone would have
            // none.
            this("CenOpeProcaPlanModify", false, false);
             // The arranger is created only after this(...) has appended the children, so it wraps
             // a structure whose definitions are already registered.
             writeArranger(new StructureArrangerNudeImpl2(this));
        }

/******************
Getters E setters
 **********************/

    // Session shared by the nested structures to convert dates to the user's time zone
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Called when a thread reads SESSION without having set or inherited a value; that
            // thread then gets its own new Session for the date setters to read the user from.
            // Being an InheritableThreadLocal, a thread started after its parent set a session
            // begins with the parent's session instead.
            protected Session initialValue() {
                return new Session();
            }
        };
    /**
         * Per a escríbir dins la classe filla.
         * @param session
         */
        void writeSession(Session session) {
            // SESSION is static but held per thread, so assigning it through this replaces the
            // session of the calling thread for every nested class. All date setters below read the
            // user id from whatever session is stored here at the moment they run.
            this.SESSION.set(session);
        }

        /**
         * Per a leër na classe pai.
         */
        Session readSession() {
            // Returns the calling thread's session, which is the same object for all instances.
            return SESSION.get();
        }



  /**
   * Replaces the single central child through writeOnlyInstance, then hands the definition at the
   * same index to updateComplexStructure. complexDefinitions here is the superclass field, because
   * the constructor's local array of that name is out of scope in this method.
   */
  public void setCentral(Central myCentral) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCentral);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }


    }

    //InnerClass
    public static class Central extends ExchangeStructure3{

        /**
         * Base index of Central's ten simple fields. Setters add the field's position in the
         * literal, e.g. setFecPlan uses base + 4 because fec_plan is the fifth entry.
         */
        private int nInitialSimpleDefinition;
        /**
         * Base index of Central's child structures; ListaAgrupaciones is the only one, at offset
         * 0.
         */
        private int nInitialComplexDefinition;

        /**
         * Only the public constructor calls this, passing central, false, false.
         */
        protected Central(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
    // The order here is the contract with the setters below: setIdPlan uses offset 0,
    // setIdSecCentral 1, setCodEstado 2, setCodUsuarioConv 3, setFecPlan 4, setFecConvalida 5,
    // setOptimistLock 6, setIdDecadale 7, setOlDecadale 8 and setTipoMercado 9. Inserting or
    // moving an entry makes every later setter write to a different field.
    ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_String("id_plan", "Identificador del plan"),
            new ExchangeVariable_Long("id_sec_central", "id_secuencial_elementos de la central", true),
            new ExchangeVariable_String("cod_estado", "estado del plan"),
            new ExchangeVariable_String("cod_usuario_conv", "usuario que convalido"),
            new ExchangeVariable_DateTime("fec_plan", "fecha plan", true),
            new ExchangeVariable_String("fec_convalida", "fecha de convalidacion"),
            new ExchangeVariable_String("optimist_lock", "Optimist Lock del plan diario"),
            new ExchangeVariable_String("id_decadale", "ID del plan decadale"),
            new ExchangeVariable_String("ol_decadale", "Optimist Lock del plan decadale"),
            new ExchangeVariable_String("tipo_mercado", "Area de mercado")
    };
    // Simple fields are appended before the children, and the base kept here covers the ten
    // entries, base through base + 9.
    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

    // The single child is a freshly built ListaAgrupaciones, which itself builds an Agrupacion and
    // everything beneath it.
    ExchangeStructure[] complexDefinitions = {       	
            new ListaAgrupaciones()            
    };
    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Constructor.
         */
        public Central() {
            // central is registered as neither repeatable nor mandatory, matching the root's use
            // of writeOnlyInstance for it.
            this("central", false, false);
             writeArranger(new StructureArrangerNudeImpl2(this));
        }
        

  //lista_agrupaciones
  public void setListaAgrupaciones(ListaAgrupaciones myListaAgrupaciones) throws InvalidResult {
      // ListaAgrupaciones was built non-repeatable, so it is replaced whole via writeOnlyInstance
      // rather than appended; the update call then receives the definition at the same offset 0.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaAgrupaciones);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }

  //id_plan
  public void setIdPlan(String myIdPlan) throws InvalidResult {
      // Writes id_plan at offset 0 and then reports that definition as changed; every simple
      // setter in this file uses this write-then-update pair on a single index.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdPlan);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }

  //id_sec_central
  public void setIdSecCentral(Long myIdSecCentral) throws InvalidResult {
      // id_sec_central is declared as ExchangeVariable_Long, so this setter takes a Long and
      // writes it at offset 1.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIdSecCentral);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }

  //cod_estado
  public void setCodEstado(String myCodEstado) throws InvalidResult {
      // cod_estado is the third entry, offset 2.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodEstado);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }

 //cod_usuario_conv
  public void setCodUsuarioConv(String myCodUsuarioConv) throws InvalidResult {
      // cod_usuario_conv is the fourth entry, offset 3.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myCodUsuarioConv);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }


  //fec_plan
  public void setFecPlan(Date myFecPlan) throws InvalidResult {
      // The date is converted to the client time zone of the user held in the per-thread SESSION
      // before it is stored, so the stored value is the converted one, not the argument. The user
      // id is read at call time, so the session must belong to the current user before this setter
      // runs.
      myFecPlan = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecPlan , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myFecPlan);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  }


 //fec_convalida
  public void setFecConvalida(String myFecConvalida) throws InvalidResult {
      // fec_convalida is declared as a String, so unlike setFecPlan this value is written at
      // offset 5 unchanged, with no time-zone conversion and no session lookup.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myFecConvalida);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  }

  //optimist_lock
  public void setOptimistLock(String myOptimistLock) throws InvalidResult {
      // Central's optimist_lock sits at offset 6 of Central's own definitions; Agrupacion,
      // DatosModulo and Grupos each declare a separate optimist_lock in their own lists, so these
      // setters write to different structures.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myOptimistLock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  }

 //id_decadale
  public void setIdDecadale(String myIdDecadale) throws InvalidResult {
      // id_decadale is the eighth entry, offset 7.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myIdDecadale);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  }

  //ol_decadale
  public void setOlDecadale(String myOlDecadale) throws InvalidResult {
      // ol_decadale is the ninth entry, offset 8.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myOlDecadale);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  }

 //tipo_mercado
  public void setTipoMercado(String myTipoMercado) throws InvalidResult {
      // tipo_mercado is the last of the ten entries, offset 9; a field appended after it would get
      // offset 10.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myTipoMercado);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  }


//InnerClass lista_agrupaciones
public static class ListaAgrupaciones extends ExchangeStructure3{
	
	/**
	 * Base index of the single child slot, which holds the repeatable Agrupacion entries.
	 */
	private int nInitialComplexDefinition;
		
	/**
	 * Reached only through the public constructor, which passes lista_agrupaciones, false, false.
	 */
	protected ListaAgrupaciones(String strName, boolean bRepeatable, boolean bMandatory) {
		        super(strName, bRepeatable, bMandatory);
		        // The Agrupacion built here is the definition of the slot; actual entries are put
		        // in later through addAgrupacion.
		        ExchangeStructure[] complexDefinitions = {
		            new Agrupacion()
		        };
		        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		    }
		
	/**
	 * Fixed as non-repeatable, so its parent Central stores it with writeOnlyInstance.
	 */
	public ListaAgrupaciones() {
    this("lista_agrupaciones", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
	}
	
	 /**
     * Methods to add and remove instances of Agrupacion.
     * @param myInstanceObj The instance to be added.
     * @throws InvalidResult
     */
    public void addAgrupacion(Agrupacion myInstanceObj)  throws InvalidResult {
        // Agrupacion was registered as repeatable, so entries are appended with addInstance
        // instead of replacing one another; the update call that follows reports the slot's
        // definition as changed.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myInstanceObj);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Methods to add and remove instances of Agrupacion.
     * @param n The index of the instance to be removed.
     * @throws InvalidResult
     */
    public void removeAgrupacion(int n)  throws InvalidResult {
        // n is handed straight to removeInstance with no range check here, so out-of-range
        // handling is up to that call. The definition is updated afterwards exactly as after an
        // add.
        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }


    //inner class para agrupacion
    public static class Agrupacion extends ExchangeStructure3{
    	
    /**
     * Base for the four simple fields: id_proca_cjto_grupos at 0, cod_up 1, tipo_agrup 2,
     * optimist_lock 3.
     */
    private int nInitialSimpleDefinition;

    /**
     * Base for the four child structures: DatosModulo at 0, ListaGrupos 1, ListaAssetosEsim 2,
     * ListaAssetosUp 3.
     */
    private int nInitialComplexDefinition;

	protected Agrupacion(String strName, boolean bRepeatable, boolean bMandatory) {
		        super(strName, bRepeatable, bMandatory);
		        // Two entries carry empty descriptions; the setters below rely on the order of
		        // this literal, not on the descriptions.
		        ExchangeVariable[] simpleDefinitions = {
		            new ExchangeVariable_String("id_proca_cjto_grupos", ""),
		            new ExchangeVariable_String("cod_up", "codigo de la UP"),
		            new ExchangeVariable_String("tipo_agrup", "tipo de agrupacion"),
		            new ExchangeVariable_String("optimist_lock", "")
		        };
		        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		        
		        // This order fixes the offsets used by the four child setters. Each entry builds
		        // its own subtree, so one Agrupacion constructs a DatosModulo, a grupos branch, an
		        // esim assetto branch and an up assetto branch.
		        ExchangeStructure[] complexDefinitions = {
		        	new DatosModulo(),
		        	new ListaGrupos(),
		        	new ListaAssetosEsim(),
		        	new ListaAssetosUp()
		        };
		        // Appended after the simple fields, mirroring the order used in Central and
		        // Grupos.
		        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		    }
		
	public Agrupacion() {
    // Registered as repeatable, which is why ListaAgrupaciones adds and removes Agrupacion entries
    // instead of writing a single instance.
    this("agrupacion", true, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
	}

  //DatosModulo
  public void setDatosModulo(DatosModulo myDatosModulo) throws InvalidResult {
      // Every child of Agrupacion was built non-repeatable, so all four child setters replace the
      // structure at their offset with writeOnlyInstance; this one uses offset 0.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myDatosModulo);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }
 
 //ListaGrupos
 public void setListaGrupos(ListaGrupos myListaGrupos) throws InvalidResult {
     // ListaGrupos is the second child, offset 1.
     readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListaGrupos);
     updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
 }
 
//ListaAssetosEsim
public void setListaAssetosEsim(ListaAssetosEsim myListaAssetosEsim) throws InvalidResult {
    // ListaAssetosEsim is the third child, offset 2.
    readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myListaAssetosEsim);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
}

//ListaAssetosUp
public void setListaAssetosUp(ListaAssetosUp myListaAssetosUp) throws InvalidResult {
    // ListaAssetosUp is the fourth and last child, offset 3.
    readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myListaAssetosUp);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
}
 
 //id_proca_cjto_grupos
  public void setIdProcaCjtoGrupos(String myIdProcaCjtoGrupos) throws InvalidResult {
      // id_proca_cjto_grupos is the first simple entry, offset 0.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdProcaCjtoGrupos);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }

 //cod_up
  public void setCodUp(String myCodUp) throws InvalidResult {
      // cod_up is offset 1.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myCodUp);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }

 //tipo_agrup
  public void setTipoAgrup(String myTipoAgrup) throws InvalidResult {
      // tipo_agrup is offset 2.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myTipoAgrup);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }
  
//optimist_lock
  public void setOptimistLock(String myOptimistLock) throws InvalidResult {
      // Agrupacion's own optimist_lock, the last simple entry at offset 3.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myOptimistLock);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }
  
//inner class Datos_Modulo
  public static class DatosModulo extends ExchangeStructure3{

	    /**
	     * Base for the nine simple fields; DatosModulo has no child structures, so it keeps no
	     * complex base.
	     */
	    private int nInitialSimpleDefinition;

		protected DatosModulo(String strName, boolean bRepeatable, boolean bMandatory) {
			        super(strName, bRepeatable, bMandatory);
			        // Offsets used by the setters below: id_sec_modulo 0 (the only Long),
			        // id_proca_modulos 1, cod_tipo_modulo 2, des_tipo_modulo 3, num_gvr1 4,
			        // num_gvr2 5, id_sec_disposition_def 6, des_sec_disposition_def 7,
			        // optimist_lock 8.
			        ExchangeVariable[] simpleDefinitions = {
			        	new ExchangeVariable_Long("id_sec_modulo", "id_secuencial_elementos del modulo"),
			        	new ExchangeVariable_String("id_proca_modulos", "identificador del m\u00f3dulo en el plan"),
			        	new ExchangeVariable_String("cod_tipo_modulo", "tipo de modulo"),
			        	new ExchangeVariable_String("des_tipo_modulo", "Descripcion del tipo de modulo"),
			        	new ExchangeVariable_String("num_gvr1", ""),
			        	new ExchangeVariable_String("num_gvr2", ""),
			        	new ExchangeVariable_String("id_sec_disposition_def", "Assetto por defecto"),
			        	new ExchangeVariable_String("des_sec_disposition_def", "Descripcion del assetto por defecto"),
			        	new ExchangeVariable_String("optimist_lock", "")
			        };
			        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			        
		    }
	   public DatosModulo() {
	       // Non-repeatable, matching Agrupacion's use of writeOnlyInstance for it.
	       this("datos_modulo", false, false);
	       writeArranger(new StructureArrangerNudeImpl2(this));
	   }

	   //id_sec_modulo
	   public void setIdSecModulo(Long myIdSecModulo) throws InvalidResult {
	       // id_sec_modulo is declared as ExchangeVariable_Long, so this is the one DatosModulo
	       // setter taking a Long.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdSecModulo);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	   }
	   
	   //id_proca_modulos
	   public void setIdProcaModulos(String myIdProcaModulos) throws InvalidResult {
	       // id_proca_modulos, offset 1.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIdProcaModulos);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	   }
	   
	   //cod_tipo_modulo
	   public void setCodTipoModulo(String myCodTipoModulo) throws InvalidResult {
	       // cod_tipo_modulo, offset 2.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodTipoModulo);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	   }
	   
	   //des_tipo_modulo
	   public void setDesTipoModulo(String myDesTipoModulo) throws InvalidResult {
	       // des_tipo_modulo, offset 3.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesTipoModulo);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	   }

	   //num_gvr1
	   public void setNumGvr1(String myNumGvr1) throws InvalidResult {
	       // num_gvr1 at offset 4 here; AssetoEsim has its own num_gvr1 at offset 3.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myNumGvr1);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	   }
	   
	   //num_gvr2
	   public void setNumGvr2(String myNumGvr2) throws InvalidResult {
	       // num_gvr2 at offset 5 here; AssetoEsim has its own num_gvr2 at offset 4.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myNumGvr2);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
	   }

	   //id_sec_disposition_def
	   public void setIdSecDispositionDef(String myIdSecDispositionDef) throws InvalidResult {
	       // id_sec_disposition_def is a String field, written unchanged at offset 6.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myIdSecDispositionDef);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
	   }
	   
	   //des_sec_disposition_def
	   public void setDesSecDispositionDef(String myDesSecDispositionDef) throws InvalidResult {
	       // des_sec_disposition_def, offset 7.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesSecDispositionDef);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
	   }
	   
	   //optimist_lock
	   public void setOptimistLock(String myOptimistLock) throws InvalidResult {
	       // optimist_lock is the last DatosModulo entry, offset 8.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myOptimistLock);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
	   }
	   
  }
 

  /**
   * Wrapper holding the repeatable Grupos entries of one Agrupacion; it has no simple fields, only
   * one child slot.
   */
  public static class ListaGrupos extends ExchangeStructure3{

	    /**
	     * Base index of that slot; Grupos is at offset 0.
	     */
	    private int nInitialComplexDefinition;
	  
		protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
			        super(strName, bRepeatable, bMandatory);
			        // The Grupos built here builds its own ListaTramosGrupo and ListaMixComb, each
			        // with its repeatable entry definition.
			        ExchangeStructure[] complexDefinitions = {
			        	new Grupos()
			        };
			        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			    }
	   public ListaGrupos() {
	       // Non-repeatable, matching Agrupacion.setListaGrupos and its writeOnlyInstance call.
	       this("lista_grupos", false, false);
	       writeArranger(new StructureArrangerNudeImpl2(this));
	   }
	   
	   /**
	    * Grupos was built repeatable, so each call appends one more entry to the slot before the
	    * definition is reported as changed.
	    */
	   public void addGrupos(Grupos myGrupos) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myGrupos);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		    }

	   /**
	    * Removes the entry at position n through removeInstance; no bounds check is done in this
	    * method.
	    */
	   public void removeGrupos(int n) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		  }

	 //inner class de grupos
	   public static class Grupos extends ExchangeStructure3{
		   
		    /**
		     * Base for four simple fields: id_proca_grupos at 0, id_sec_grupo 1 (a Long),
		     * optimist_lock 2, des_nota 3.
		     */
		    private int nInitialSimpleDefinition;

		    /**
		     * Base for two children: ListaTramosGrupo at 0 and ListaMixComb at 1.
		     */
		    private int nInitialComplexDefinition;
		   
			protected Grupos(String strName, boolean bRepeatable, boolean bMandatory) {
				        super(strName, bRepeatable, bMandatory);
				        // The setters below depend on this order; moving des_nota ahead of
				        // optimist_lock would swap what setOptimistLock and setDesNota write.
				        ExchangeVariable[] simpleDefinitions = {
				        	new ExchangeVariable_String("id_proca_grupos", ""),
				        	new ExchangeVariable_Long("id_sec_grupo", "id_secuencial_elementos del grupo"),
				        	new ExchangeVariable_String("optimist_lock", ""),
				        	new ExchangeVariable_String("des_nota", "Nota del grupo")
				        	
				        };
				        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				        
				        // Children are appended after the four simple fields, each built
				        // non-repeatable.
				        ExchangeStructure[] complexDefinitions = {
				        	new ListaTramosGrupo(),
				        	new ListaMixComb()

				        };
				        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				        
				    }
			   public Grupos() {
			       // Registered as repeatable, which is why ListaGrupos uses addInstance and
			       // removeInstance for it.
			       this("grupos", true, false);
			       writeArranger(new StructureArrangerNudeImpl2(this));
			   }
			   
		    //listaTramosGrupo
			public void setListaTramosGrupo(ListaTramosGrupo myListaTramosGrupo) throws InvalidResult {
			    // ListaTramosGrupo is replaced whole at offset 0 with writeOnlyInstance.
			    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaTramosGrupo);
			    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			
			//listaMixComb
			public void setListaMixComb(ListaMixComb myListaMixComb) throws InvalidResult {
			    // ListaMixComb is replaced whole at offset 1.
			    readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListaMixComb);
			    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}	   
			   
			//id_proca_grupos
			public void setIdProcaGrupos(String myIdProcaGrupos) throws InvalidResult {
			    // id_proca_grupos, offset 0.
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdProcaGrupos);
			    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			
			//id_sec_grupo
			public void setIdSecGrupo(Long myIdSecGrupo) throws InvalidResult {
			    // id_sec_grupo is declared as ExchangeVariable_Long, so the setter takes a Long;
			    // offset 1.
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myIdSecGrupo);
			    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			
			//optimist_lock
			public void setOptimistLock(String myOptimistLock) throws InvalidResult {
			    // Grupos' own optimist_lock at offset 2.
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myOptimistLock);
			    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			
			//des_nota
			public void setDesNota(String myDesNota) throws InvalidResult {
			    // des_nota is the last entry, offset 3.
			    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesNota);
			    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
		   
			//inner Class de listaTramosGrupo
			public static class ListaTramosGrupo extends ExchangeStructure3{

			    /**
			     * Base index of the one slot holding repeatable TramosGrupo entries.
			     */
			    private int nInitialComplexDefinition;
				  
				protected ListaTramosGrupo(String strName, boolean bRepeatable, boolean bMandatory) {
					        super(strName, bRepeatable, bMandatory);
					        // A TramosGrupo is built here as the definition of the slot; entries
					        // come later through addTramosGrupo.
					        ExchangeStructure[] complexDefinitions = {	
					        	new TramosGrupo()
					        };		        	
					        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

					        
					    }
				   public ListaTramosGrupo() {
				       // Non-repeatable, which is why Grupos.setListaTramosGrupo writes it with
				       // writeOnlyInstance.
				       this("lista_tramos_grupo", false, false);
				       writeArranger(new StructureArrangerNudeImpl2(this));
				   }
				   
				   //Se necessario para modificar uma complexStructure
				   public void addTramosGrupo(TramosGrupo myTramosGrupo) throws InvalidResult {
					        // TramosGrupo is repeatable, so successive calls accumulate entries in
					        // this slot, one per call.
					        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTramosGrupo);
					        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					    }

				   //Se necessario para modificar uma complexStructure
				   public void removeTramosGrupo(int n) throws InvalidResult {
					        // n is passed unchanged to removeInstance; the definition update
					        // follows as for an add.
					        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
					        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					  }

				   
				    //inner class de tramosGrupo
					   public static class TramosGrupo extends ExchangeStructure3{
						   
						    /**
						     * Base for the eleven simple fields, offsets 0 through 10; TramosGrupo
						     * has no children.
						     */
						    private int nInitialSimpleDefinition;

							
							protected TramosGrupo(String strName, boolean bRepeatable, boolean bMandatory) {
								        super(strName, bRepeatable, bMandatory);
								        // Offsets: fec_ini_tramo 0 and fec_fin_tramo 1 are
								        // DateTime fields, then pot_max 2, pot_min 3, pot_imp 4,
								        // pot_disp 5, semibanda 6, grad_sal 7, grad_dis 8,
								        // tiempo_avv 9, tiempo_arr 10, all Strings.
								        ExchangeVariable[] simpleDefinitions = {
								        	new ExchangeVariable_DateTime("fec_ini_tramo", "Fecha de inicio del tramo"),
								        	new ExchangeVariable_DateTime("fec_fin_tramo", "Fecha de fin del tramo"),
								        	new ExchangeVariable_String("pot_max", "potencia maxima del grupo"),
								        	new ExchangeVariable_String("pot_min", "potencia minima del grupo"),	
								        	new ExchangeVariable_String("pot_imp", "potencia impuesta del grupo"),
								        	new ExchangeVariable_String("pot_disp", "potencia disponible"),
								        	new ExchangeVariable_String("semibanda", "semibanda"),
								        	new ExchangeVariable_String("grad_sal", "gradiente de salida"),
								        	new ExchangeVariable_String("grad_dis", "gradiente de bajada"),
								        	new ExchangeVariable_String("tiempo_avv", "tiempo de arranque"),
								        	new ExchangeVariable_String("tiempo_arr", "tiempo de parada")
								        };
								        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
								        
								    }
							   public TramosGrupo() {
							       // Registered as repeatable, matching the add and remove methods
							       // of ListaTramosGrupo.
							       this("tramos_grupo", true, false);
							       writeArranger(new StructureArrangerNudeImpl2(this));
							   }
							   
							   //fec_ini_tramo
							   public void setFecIniTramo(Date myFecIniTramo) throws InvalidResult {
								   // Converted as in Central.setFecPlan: the user id is taken from
								   // the root class's SESSION on the calling thread at the moment
								   // of the call, and the converted value is what is written at
								   // offset 0.
								   myFecIniTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecIniTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myFecIniTramo);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							   }
							   
							   //fec_fin_tramo
							   public void setFecFinTramo(Date myFecFinTramo) throws InvalidResult {
								   // Same conversion and session lookup as the start date, written
								   // at offset 1.
								   myFecFinTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecFinTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecFinTramo);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							   }
							   
							   //pot_max
							   public void setPotMax(String myPotMax) throws InvalidResult {
							       // The power values are Strings and are written as given, with
							       // no numeric parsing or conversion in this class; pot_max is
							       // offset 2.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPotMax);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
							   }
							   
							   //pot_min
							   public void setPotMin(String myPotMin) throws InvalidResult {
							       // pot_min, offset 3.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myPotMin);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
							   }
							   
							   //pot_imp
							   public void setPotImp(String myPotImp) throws InvalidResult {
							       // pot_imp, offset 4.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPotImp);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
							   }
							   
							   //pot_disp
							   public void setPotDisp(String myPotDisp) throws InvalidResult {
							       // pot_disp, offset 5.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPotDisp);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
							   }
							   
							   //semibanda
							   public void setSemibanda(String mySemibanda) throws InvalidResult {
							       // semibanda, offset 6.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], mySemibanda);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
							   }
							   
							   //grad_sal
							   public void setGradSal(String myGradSal) throws InvalidResult {
							       // grad_sal, offset 7.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myGradSal);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
							   }

							   //grad_dis
							   public void setGradDis(String myGradDis) throws InvalidResult {
							       // grad_dis, offset 8.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myGradDis);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
							   }
							   
							   //tiempo_avv
							   public void setTiempoAvv(String myTiempoAvv) throws InvalidResult {
							       // tiempo_avv, offset 9.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myTiempoAvv);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
							   }
							   
							   //tiempo_arr
							   public void setTiempoArr(String myTiempoArr) throws InvalidResult {
							       // tiempo_arr is the last of the eleven entries, offset 10.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myTiempoArr);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
							   }

							}
				     
			   
				   
				 
			}
			//inner Class de listaMixComb
			public static class ListaMixComb extends ExchangeStructure3{

			    /**
			     * Base for the single simple field des_nota_mix, at offset 0.
			     */
			    private int nInitialSimpleDefinition;
			    /**
			     * Base for the single child slot holding repeatable MixComb entries.
			     */
			    private int nInitialComplexDefinition;
				
				  
				protected ListaMixComb(String strName, boolean bRepeatable, boolean bMandatory) {
					        super(strName, bRepeatable, bMandatory);
					        // The only list wrapper in this file with a simple field of its own, a
					        // note stored beside the MixComb entries. The trailing comma is legal
					        // Java and adds no element, so the array holds exactly one entry.
					        ExchangeVariable[] simpleDefinitions = {
					        	new ExchangeVariable_String("des_nota_mix", "Nota del Mix de combustibles"),
					        };
					        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					        
					        
					        // The MixComb built here is the definition of the slot; entries are
					        // added later through addMixComb.
					        ExchangeStructure[] complexDefinitions = {
					        	new MixComb()
					        };	
					        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					    }
				   public ListaMixComb() {
				       // Non-repeatable, which is why Grupos.setListaMixComb writes it with
				       // writeOnlyInstance.
				       this("lista_mix_comb", false, false);
				       writeArranger(new StructureArrangerNudeImpl2(this));
				   }
				   
				   //Para modificar
				   public void addMixComb(MixComb myMixComb) throws InvalidResult {
					        // MixComb is repeatable, so each call appends one entry before the
					        // definition is reported as changed.
					        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myMixComb);
					        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					    }

				   //Para modificar
				   public void removeMixComb(int n) throws InvalidResult {
					        // n goes straight to removeInstance; no range check in this method.
					        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
					        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
					  }
				   
				   
				 
					//des_nota_mix
					public void setDesNotaMix(String myDesNotaMix) throws InvalidResult {
					    // Writes the list's own note at offset 0, independent of the MixComb
					    // entries.
					    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myDesNotaMix);
					    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
					}
					   
				   
					   
					 //inner Class MixComb
					 public static class MixComb extends ExchangeStructure3{
							   
						    /**
						     * Base for the nine simple fields; MixComb has no children.
						     */
						    private int nInitialSimpleDefinition;

							
							protected MixComb(String strName, boolean bRepeatable, boolean bMandatory) {
								        super(strName, bRepeatable, bMandatory);
								        // Offsets and types: cod_subtipo_comb 0 Long,
								        // des_subtipo_comb 1, des_cort_subtipo 2, cod_combustible
								        // 3 Long, desc_combustible 4, then porc_lim_emision 5,
								        // porc_utiliz_opr 6, porc_disp_central 7, porc_piano 8 as
								        // Doubles. The trailing comma adds no element.
								        ExchangeVariable[] simpleDefinitions = {
								        	new ExchangeVariable_Long("cod_subtipo_comb", "C\u00f3digo del Subtipo del combustible", true),
								        	new ExchangeVariable_String("des_subtipo_comb", "Descripci\u00f3n del Subtipo del combustible", true),
								        	new ExchangeVariable_String("des_cort_subtipo", "Desc. Corta del Subtipo del combustible", true),
								        	new ExchangeVariable_Long("cod_combustible", "C\u00f3digo del combustible", true),	
								        	new ExchangeVariable_String("desc_combustible", "Descripci\u00f3n del Combustible", true),
								        	new ExchangeVariable_Double("porc_lim_emision", "Porcentaje del L\u00edmite de Emisi\u00f3n", true),
								        	new ExchangeVariable_Double("porc_utiliz_opr", "Porcentaje de la Utilizaci\u00f3n del OPR", true),
								        	new ExchangeVariable_Double("porc_disp_central", "Porcentaje de Disponibilidad de uso de la Central", true),
								        	new ExchangeVariable_Double("porc_piano", "Porcentaje de Utilizaci\u00f3n planificada por la central", true),
								        	
								        };
								        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
								        
								    }
							   public MixComb() {
							       // Registered as repeatable, matching ListaMixComb's add and
							       // remove methods.
							       this("mix_comb", true, false);
							       writeArranger(new StructureArrangerNudeImpl2(this));
							   }
							   
							   //cod_subtipo_comb
							   public void setCodSubtipoComb(Long myCodSubtipoComb) throws InvalidResult {
							       // Takes a Long because cod_subtipo_comb is an
							       // ExchangeVariable_Long; offset 0.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myCodSubtipoComb);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
							   }
							   
							   //des_subtipo_comb
							   public void setDesSubtipoComb(String myDesSubtipoComb) throws InvalidResult {
							       // des_subtipo_comb, offset 1.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesSubtipoComb);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
							   }
							   
							   //des_cort_subtipo
							   public void setDesCortSubtipo(String myDesCortSubtipo) throws InvalidResult {
							       // des_cort_subtipo, offset 2.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myDesCortSubtipo);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
							   }
							   
							   //cod_combustible
							   public void setCodCombustible(Long myCodCombustible) throws InvalidResult {
							       // cod_combustible is the second Long field, offset 3.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myCodCombustible);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
							   }
							   
							   //desc_combustible
							   public void setDescCombustible(String myDescCombustible) throws InvalidResult {
							       // desc_combustible, offset 4.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myDescCombustible);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
							   }
							   
							   //porc_lim_emision
							   public void setPorcLimEmision(Double myPorcLimEmision) throws InvalidResult {
							       // The four percentage fields are ExchangeVariable_Double, so
							       // their setters take Double; porc_lim_emision is offset 5.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPorcLimEmision);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
							   }
							   
							   //porc_utiliz_opr
							   public void setPorcUtilizOpr(Double myPorcUtilizOpr) throws InvalidResult {
							       // porc_utiliz_opr, offset 6.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myPorcUtilizOpr);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
							   }

							   //porc_disp_central
							   public void setPorcDispCentral(Double myPorcDispCentral) throws InvalidResult {
							       // porc_disp_central, offset 7.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myPorcDispCentral);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
							   }
							   
							   //porc_piano
							   public void setPorcPiano(Double myPorcPiano) throws InvalidResult {
							       // porc_piano is the last entry, offset 8.
							       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myPorcPiano);
							       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
							   }
  

					 }
				   
 
			
			}			

		
	 }

  }

	  //inner class ListaAssetosEsim
     public static class ListaAssetosEsim extends ExchangeStructure3{
   	  
   	    /**
   	     * Base index of the one slot holding repeatable AssetoEsim entries.
   	     */
   	    private int nInitialComplexDefinition;
   	  
   		protected ListaAssetosEsim(String strName, boolean bRepeatable, boolean bMandatory) {
   			        super(strName, bRepeatable, bMandatory);
   			        // The AssetoEsim built here brings its own ListaAssetosPosibles and
   			        // AssetoPosible definitions with it.
   			        ExchangeStructure[] complexDefinitions = {
   			        	new AssetoEsim()
   			        };
   			        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
   			    }
   	   public ListaAssetosEsim() {
   	       // Non-repeatable, matching Agrupacion.setListaAssetosEsim and its writeOnlyInstance
   	       // call.
   	       this("lista_assetos_esim", false, false);
   	       writeArranger(new StructureArrangerNudeImpl2(this));
   	   }
   	   
   	   /**
   	    * AssetoEsim is repeatable, so each call appends one entry to the slot.
   	    */
   	   public void addAssetoEsim(AssetoEsim myAssetoEsim) throws InvalidResult {
   		        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myAssetoEsim);
   		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
   		    }

   	   /**
   	    * Removes the entry at position n via removeInstance; this method does no bounds check.
   	    */
   	   public void removeAssetoEsim(int n) throws InvalidResult {
   		        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
   		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
   		  }

//inner class
 public static class AssetoEsim extends ExchangeStructure3{

	    /**
	     * Base for five simple fields: fec_ini_tramo 0, fec_fin_tramo 1, nota 2, num_gvr1 3,
	     * num_gvr2 4.
	     */
	    private int nInitialSimpleDefinition;

	    /**
	     * Base for the single child, ListaAssetosPosibles, at offset 0.
	     */
	    private int nInitialComplexDefinition;

		protected AssetoEsim(String strName, boolean bRepeatable, boolean bMandatory) {
			        super(strName, bRepeatable, bMandatory);
			        // The two dates are DateTime fields converted by their setters; the other
			        // three are Strings written as given.
			        ExchangeVariable[] simpleDefinitions = {
			        	new ExchangeVariable_DateTime("fec_ini_tramo", "Fecha de inicio del tramo del assetto esim"),
			        	new ExchangeVariable_DateTime("fec_fin_tramo", "Fecha de fin del tramo del assetto esim"),
			        	new ExchangeVariable_String("nota", "Nota del tramo"),
			        	new ExchangeVariable_String("num_gvr1", ""),
			        	new ExchangeVariable_String("num_gvr2", "")
			        };
			        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			        
			        // The blank line inside the literal does not add an element; the array has one
			        // entry.
			        ExchangeStructure[] complexDefinitions = {

			        		new ListaAssetosPosibles()
			        };
			        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			    }
   	   public AssetoEsim() {
   	       // Registered as repeatable under the name asseto_esim, matching ListaAssetosEsim's add
   	       // and remove methods.
   	       this("asseto_esim", true, false);
   	       writeArranger(new StructureArrangerNudeImpl2(this));
   	   }

      // para modificar lista_assetos_posibles
  	   public void setListaAssetosPosibles(ListaAssetosPosibles myListaAssetosPosibles) throws InvalidResult {
  			    // ListaAssetosPosibles is non-repeatable, so it is replaced whole at offset 0.
  			    readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaAssetosPosibles);
  			    updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
         }

	   //fec_ini_tramo
	   public void setFecIniTramo(Date myFecIniTramo) throws InvalidResult {
		   // Converted with the user id from the root class's SESSION on the current thread before
		   // being written at offset 0.
		   myFecIniTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecIniTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myFecIniTramo);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	   }
	   
	   //fec_fin_tramo
	   public void setFecFinTramo(Date myFecFinTramo) throws InvalidResult {
		   // Same conversion for the end date, written at offset 1.
		   myFecFinTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecFinTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
		   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecFinTramo);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	   }
	   
	   //nota
	   public void setNota(String myNota) throws InvalidResult {
	       // nota, offset 2.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNota);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
	   }
	   
	   //num_gvr1
	   public void setNumGvr1(String myNumGvr1) throws InvalidResult {
	       // AssetoEsim's own num_gvr1 at offset 3, separate from the one in DatosModulo.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myNumGvr1);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
	   }
	   
	   //num_gvr2
	   public void setNumGvr2(String myNumGvr2) throws InvalidResult {
	       // num_gvr2 is the last entry, offset 4.
	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myNumGvr2);
	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
	   }


	  // inner class de lista_assetos_posibles
   public static class ListaAssetosPosibles extends ExchangeStructure3{

	    /**
	     * Base index of the one slot holding repeatable AssetoPosible entries.
	     */
	    private int nInitialComplexDefinition;
	  
		protected ListaAssetosPosibles(String strName, boolean bRepeatable, boolean bMandatory) {
			        super(strName, bRepeatable, bMandatory);
			        // The AssetoPosible built here is the definition of the slot; entries are
			        // added through addAssetoPosible.
			        ExchangeStructure[] complexDefinitions = {
			        		new AssetoPosible()
			        };
			        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			    }
	   public ListaAssetosPosibles() {
	       // Non-repeatable, which is why AssetoEsim.setListaAssetosPosibles uses
	       // writeOnlyInstance.
	       this("lista_assetos_posibles", false, false);
	       writeArranger(new StructureArrangerNudeImpl2(this));
	   }
	   
	   /**
	    * AssetoPosible is repeatable, so each call appends one option to this list.
	    */
	   public void addAssetoPosible(AssetoPosible myAssetoPosible) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myAssetoPosible);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		    }

	   /**
	    * n is passed unchanged to removeInstance; the definition update follows as for an add.
	    */
	   public void removeAssetoPosible(int n) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		  }

	  // inner asseto_posible
	 	   public static class AssetoPosible extends ExchangeStructure3{
	 		   
	 		    /**
	 		     * Base for three simple fields: id_sec_disposition 0 (Long), disp_name 1 (String),
	 		     * asseto_previsto 2 (Long).
	 		     */
	 		    private int nInitialSimpleDefinition;

	 			protected AssetoPosible(String strName, boolean bRepeatable, boolean bMandatory) {
	 				        super(strName, bRepeatable, bMandatory);
	 				        // asseto_previsto has an empty description; the setters depend only on
	 				        // this order.
	 				        ExchangeVariable[] simpleDefinitions = {
	 				        	new ExchangeVariable_Long("id_sec_disposition", "id del assetto Esim  posible para el tramo"),
	 				        	new ExchangeVariable_String("disp_name", "Nombre del Assetto Esim posible para el tramo"),
	 				        	new ExchangeVariable_Long("asseto_previsto", "")
	 				        };
	 				        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	 				    }
	 			   public AssetoPosible() {
	 			       // Registered as repeatable, matching ListaAssetosPosibles' add and remove
	 			       // methods.
	 			       this("asseto_posible", true, false);
	 			       writeArranger(new StructureArrangerNudeImpl2(this));
	 			   }
	 			   
	 			   //id_sec_disposition
	 			   public void setIdSecDisposition(Long myIdSecDisposition) throws InvalidResult {
	 			       // Takes a Long because id_sec_disposition is an ExchangeVariable_Long;
	 			       // offset 0.
	 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdSecDisposition);
	 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
	 			   }

	 			   //disp_name
	 			   public void setDispName(String myDispName) throws InvalidResult {
	 			       // disp_name, offset 1.
	 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDispName);
	 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
	 			   }
	 			   
	 			  //asseto_previsto
			   	   public void setAssetoPrevisto(Long myAssetoPrevisto) throws InvalidResult {
			  	       // asseto_previsto is declared as a Long, so this setter takes a Long;
			  	       // offset 2.
			  	       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAssetoPrevisto);
			  	       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			  	   }

	 			   
		   
	 	   }
	   
	  } 
   
	 }

   }
 
  //inner class ListaAssetosUp
  public static class ListaAssetosUp extends ExchangeStructure3{
	  
	    /**
	     * Base index of the one slot holding repeatable AssettoUp entries.
	     */
	    private int nInitialComplexDefinition;
	  
		protected ListaAssetosUp(String strName, boolean bRepeatable, boolean bMandatory) {
			        super(strName, bRepeatable, bMandatory);
			        // AssettoUp has no children, so this is the deepest definition built under
			        // ListaAssetosUp.
			        ExchangeStructure[] complexDefinitions = {
			        	new AssettoUp()
			        };
			        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			    }
	   public ListaAssetosUp() {
	       // Non-repeatable, matching Agrupacion.setListaAssetosUp and its writeOnlyInstance call.
	       this("lista_assetos_up", false, false);
	       writeArranger(new StructureArrangerNudeImpl2(this));
	   }
	   
	   /**
	    * AssettoUp is repeatable, so each call appends one entry to the slot.
	    */
	   public void addAssettoUp(AssettoUp myAssettoUp) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myAssettoUp);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		    }

	   /**
	    * Removes the entry at position n via removeInstance; no range check in this method.
	    */
	   public void removeAssettoUp(int n) throws InvalidResult {
		        readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
		        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		  }

	  //inner class de assetoup
		 	   public static class AssettoUp extends ExchangeStructure3{
		 		   
		 		    /**
		 		     * Base for the sixteen simple fields, offsets 0 through 15; AssettoUp has no
		 		     * children.
		 		     */
		 		    private int nInitialSimpleDefinition;

		 			protected AssettoUp(String strName, boolean bRepeatable, boolean bMandatory) {
		 				        super(strName, bRepeatable, bMandatory);
		 				        // Offsets: fec_ini_tramo 0 and fec_fin_tramo 1 (DateTime),
		 				        // nom_assetto 2, disponibilidad 3, pot_max 4, pot_min 5, pot_imp
		 				        // 6, semibanda 7, grad_sal 8, grad_dis 9, tiempo_avv 10,
		 				        // tiempo_arr 11, tca_up 12, tca_dw 13, cod_motivacion 14,
		 				        // valor_caract_up 15.
		 				        ExchangeVariable[] simpleDefinitions = {
		 				        	new ExchangeVariable_DateTime("fec_ini_tramo", "Fecha de inicio del tramo del assetto up"),
		 				        	new ExchangeVariable_DateTime("fec_fin_tramo", "Fecha de fin del tramo del assetto up"),
		 				        	new ExchangeVariable_String("nom_assetto", "nombre del assetto UP"),
		 				        	new ExchangeVariable_String("disponibilidad", "disponibilidad del assetto UP"),
		 				        	new ExchangeVariable_String("pot_max", "potencia maxima del assetto up"),
		 				        	new ExchangeVariable_String("pot_min", "potencia minima del assetto up"),
		 				        	new ExchangeVariable_String("pot_imp", "potencia impuesta del assetto up"),
		 				        	new ExchangeVariable_String("semibanda", "semibanda"),
		 				        	new ExchangeVariable_String("grad_sal", "gradiente de subida del assetto up"),
		 				        	new ExchangeVariable_String("grad_dis", "gradiente de bajada del assetto up"),
		 				        	new ExchangeVariable_String("tiempo_avv", "tiempo de arranque"),
		 				        	new ExchangeVariable_String("tiempo_arr", "tiempo de parada"),
		 				        	new ExchangeVariable_String("tca_up", "tiempo_av_up"),
		 				        	new ExchangeVariable_String("tca_dw", "tiempo_av_dw"),
		 				        	new ExchangeVariable_String("cod_motivacion", "motivacion del assetto up"),
		 				        	new ExchangeVariable_String("valor_caract_up", "C\u00f3digo de la UP correspondiente")
		 				        };
		 				        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		 				        
		 				    }
		 			   public AssettoUp() {
		 			       // Registered as repeatable under the name assetto_up, written with a
		 			       // double t, while AssetoEsim and AssetoPosible use asseto_esim and
		 			       // asseto_posible; each string is used exactly as given.
		 			       this("assetto_up", true, false);
		 			       writeArranger(new StructureArrangerNudeImpl2(this));
		 			   }
		 			   
		 			   //fec_ini_tramo
		 			  public void setFecIniTramo(Date myFecIniTramo) throws InvalidResult {
		 				   // Converted with the user id from the root class's SESSION on the
		 				   // calling thread, then written at offset 0.
		 				   myFecIniTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecIniTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
		 				   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myFecIniTramo);
		 				   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		 			  }				   
		 			   //fec_fin_tramo
		 			   public void setFecFinTramo(Date myFecFinTramo) throws InvalidResult {
		 				   // Same conversion for the end date, written at offset 1.
		 				   myFecFinTramo = CenBdiTimeZoneHelper.getInstance() .convertToClientDate(myFecFinTramo , __CenOpeProcaPlanModify__.SESSION.get().getUser().getId());
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myFecFinTramo);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		 			   }
		 			   
		 			   //nom_assetto
		 			   public void setNomAssetto(String myNomAssetto) throws InvalidResult {
		 			       // nom_assetto, offset 2.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNomAssetto);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
		 			   }
		 			   
		 			   //disponibilidad
		 			   public void setDisponibilidad(String myDisponibilidad) throws InvalidResult {
		 			       // disponibilidad is a String field, offset 3.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDisponibilidad);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
		 			   }
		 			   
		 			   //pot_max
		 			   public void setPotMax(String myPotMax) throws InvalidResult {
		 			       // Unlike TramosGrupo, where pot_max is offset 2, here it is offset 4
		 			       // because nom_assetto and disponibilidad come first.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPotMax);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
		 			   }
		 			   
		 			   //pot_min
		 			   public void setPotMin(String myPotMin) throws InvalidResult {
		 			       // pot_min, offset 5.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPotMin);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
		 			   }
		 			   
		 			   //pot_imp
		 			   public void setPotImp(String myPotImp) throws InvalidResult {
		 			       // pot_imp, offset 6.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myPotImp);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
		 			   }
		 			   
		 			   //semibanda
		 			   public void setSemibanda(String mySemibanda) throws InvalidResult {
		 			       // semibanda, offset 7.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], mySemibanda);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
		 			   }
		 			   
		 			   //grad_sal
		 			   public void setGradSal(String myGradSal) throws InvalidResult {
		 			       // grad_sal, offset 8.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myGradSal);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
		 			   }
		 			   
		 			   //grad_dis
		 			   public void setGradDis(String myGradDis) throws InvalidResult {
		 			       // grad_dis, offset 9.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myGradDis);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
		 			   }
		 			   
		 			   //tiempo_avv
		 			   public void setTiempoAvv(String myTiempoAvv) throws InvalidResult {
		 			       // tiempo_avv, offset 10.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myTiempoAvv);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
		 			   }
		 			   
		 			   //tiempo_arr
		 			   public void setTiempoArr(String myTiempoArr) throws InvalidResult {
		 			       // tiempo_arr, offset 11.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myTiempoArr);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
		 			   }
		 			   
		 			   //tca_up
		 			   public void setTcaUp(String myTcaUp) throws InvalidResult {
		 			       // tca_up, offset 12.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myTcaUp);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
		 			   }
		 			   
		 			   //tca_dw
		 			   public void setTcaDw(String myTcaDw) throws InvalidResult {
		 			       // tca_dw, offset 13.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myTcaDw);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
		 			   }
		 			   
		 			   //cod_motivacion
		 			   public void setCodMotivacion(String myCodMotivacion) throws InvalidResult {
		 			       // cod_motivacion, offset 14.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myCodMotivacion);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
		 			   }
		 			   
		 			   //valor_caract_up
		 			   public void setValorCaractUp(String myValorCaractUp) throws InvalidResult {
		 			       // valor_caract_up is the last of the sixteen entries, offset 15; a
		 			       // field appended after it would get offset 16.
		 			       writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myValorCaractUp);
		 			       updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
		 			   }

		 		   }
	  
     }

}
 
}  

    }
}
