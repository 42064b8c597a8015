/*
 * Defines the result tree for a PT detail response: a result interface plus one ExchangeStructure3
 * subclass for each section and for each list element. Each structure's constructor registers its
 * scalar fields as ExchangeVariable definitions and its child sections as ExchangeStructure
 * definitions, and records the base index each registration returns. Each setter then writes into
 * the slot at a fixed position added to that base. Single sections are filled through
 * writeOnlyInstance, while lists grow through addInstance and shrink through removeInstance by
 * index. The only static state is the per-thread SESSION in __CenOpePTMobileDetallePT__, which the
 * two converted date setters read, so the building thread must hold the right session before those
 * dates are set.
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

/**
 * The setters a caller uses to fill the response. Each one has the same name and signature as a
 * setter in __CenOpePTMobileDetallePT__. That class extends ExchangeStructure3 and does not name
 * this interface, so the two lists only match because of their signatures and must be kept in step
 * by hand. Every setter declares InvalidResult, and the interface also inherits Result and
 * IValidable.
 */
public interface ICenOpePTMobileDetallePTResult extends Result, IValidable {
   /**
    * The section setters take a whole section object. The caller builds the section, fills it
    * through its own setters, and then hands it over, so anything the section's setters depend on,
    * such as the session for converted dates, must be ready before the section is filled, not just
    * before this call.
    */
   public void setCenOpePtMobileDetalleInfoComun(CenOpePtMobileDetalleInfoComun myCenOpePtMobileDetalleInfoComun) throws InvalidResult;
   public void setCenOpePtMobileDetalleCondicionEquipo(CenOpePtMobileDetalleCondicionEquipo myCenOpePtMobileDetalleCondicionEquipo) throws InvalidResult;
   public void setCenOpePtMobileDetalleCondicionesMedios(CenOpePtMobileDetalleCondicionesMedios myCenOpePtMobileDetalleCondicionesMedios) throws InvalidResult;
   public void setCenOpePtMobileDetalleHistorico(CenOpePtMobileDetalleHistorico myCenOpePtMobileDetalleHistorico) throws InvalidResult;
   public void setCenOpePtMobileDetalleInfoGeneral(CenOpePtMobileDetalleInfoGeneral myCenOpePtMobileDetalleInfoGeneral) throws InvalidResult;
   public void setCenOpePtMobileDetalleLaa(CenOpePtMobileDetalleLaa myCenOpePtMobileDetalleLaa) throws InvalidResult;
   public void setCenOpePtMobileDetalleLaaPruebas(CenOpePtMobileDetalleLaaPruebas myCenOpePtMobileDetalleLaaPruebas) throws InvalidResult;
   public void setCambioEstado(CambioEstado myCambioEstado) throws InvalidResult;
   public void setListOts(ListOts myListOts) throws InvalidResult;
   public void setListaTipoAccion(ListaTipoAccion myListaTipoAccion) throws InvalidResult;
   public void setListaAgenteDescargo(ListaAgenteDescargo myListaAgenteDescargo) throws InvalidResult;
   public void setListaAccionesSecuencias(ListaAccionesSecuencias myListaAccionesSecuencias) throws InvalidResult;
   public void setListaCondicionesEquipo(ListaCondicionesEquipo myListaCondicionesEquipo) throws InvalidResult;
   /**
    * The scalar setters take primitive longs, so a field cannot be given an empty value through
    * this API. Passing 0 stores 0.
    */
   public void setIdPlantillaLaa(long myIdPlantillaLaa) throws InvalidResult;
   public void setIdPlantillaLaaPruebas(long myIdPlantillaLaaPruebas) throws InvalidResult;
   public void setIdPlantillaSolicPt(long myIdPlantillaSolicPt) throws InvalidResult;
   /**
    * The field's registered description says 1 means signature management applies to the PT. The
    * setter itself stores any long it is given and does not check the value.
    */
   public void setAplicaGestionFirmas(long myAplicaGestionFirmas) throws InvalidResult;
   public void setIdCentral(long myIdCentral) throws InvalidResult;
   public void setBloqueoPts(long myBloqueoPts) throws InvalidResult;
   public void setBloqueoLaa(long myBloqueoLaa) throws InvalidResult;
   public void setBloqueoLaaPruebas(long myBloqueoLaaPruebas) throws InvalidResult;
   /**
    * The root structure of the response. Classes declared inside an interface are implicitly
    * public and static, so this class and each section class beside it can be created with new and
    * need no enclosing instance. It holds eight scalar fields and thirteen child sections, and it
    * owns the per-thread session that the date conversions read.
    */
   class __CenOpePTMobileDetallePT__ extends ExchangeStructure3 {
      /**
       * The public constructor fixes the element name and passes false for both bRepeatable and
       * bMandatory, then installs a StructureArrangerNudeImpl2 on itself. A subclass that calls
       * the protected constructor directly does not get this arranger unless it installs one
       * itself.
       */
      public __CenOpePTMobileDetallePT__() {
         this("CenOpePTMobileDetallePT", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      /**
       * The scalar fields are registered before the child sections. Each appendXxxDefinitions call
       * returns the base index that the setters add their fixed positions to, so these two calls
       * must run before any setter is used.
       */
      protected __CenOpePTMobileDetallePT__(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The order of this array fixes the scalar slots: id_plantilla_laa is position 0 and
         // bloqueo_laa_pruebas is position 7. Inserting or moving an entry shifts every later
         // position and sends the hard-coded setter offsets to the wrong field.
         ExchangeVariable[] simpleDefinitions = {
            // id_plantilla_laa
            new ExchangeVariable_Long("id_plantilla_laa", ""),
            // id_plantilla_laa_pruebas
            new ExchangeVariable_Long("id_plantilla_laa_pruebas", ""),
            // id_plantilla_solic_pt
            new ExchangeVariable_Long("id_plantilla_solic_pt", ""),
            // aplica_gestion_firmas
            new ExchangeVariable_Long("aplica_gestion_firmas", "1 para indicar que aplica la gestion de firmas para el PT"),
            // id_central
            new ExchangeVariable_Long("id_central", "Identificador de central asociada al cod_instalacion"),
            // bloqueo_pts
            new ExchangeVariable_Long("bloqueo_pts", ""),
            // bloqueo_laa
            new ExchangeVariable_Long("bloqueo_laa", ""),
            // bloqueo_laa_pruebas
            new ExchangeVariable_Long("bloqueo_laa_pruebas", "")
         };
         // If appendSimpleDefinitions returned 0, setIdCentral would write simpleDefinitions[4 +
         // 0], the id_central entry. If it returned 3, the same setter would write index 7. The
         // stored base is what keeps the setter offsets relative to this class's own entries.
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         // Thirteen child sections at positions 0 to 12, in the same order as the section setters'
         // offsets. Each entry is a new instance registered as the definition for its slot. The
         // section setters later place the caller's own instance into the slot returned by
         // readFinalStructureForWrite.
         ExchangeStructure[] complexDefinitions = {
            // cenOpePtMobileDetalleInfoComun
            new CenOpePtMobileDetalleInfoComun(),
            // cenOpePtMobileDetalleCondicionEquipo
            new CenOpePtMobileDetalleCondicionEquipo(),
            // cenOpePtMobileDetalleCondicionesMedios
            new CenOpePtMobileDetalleCondicionesMedios(),
            // cenOpePtMobileDetalleHistorico
            new CenOpePtMobileDetalleHistorico(),
            // cenOpePtMobileDetalleInfoGeneral
            new CenOpePtMobileDetalleInfoGeneral(),
            // cenOpePtMobileDetalleLaa
            new CenOpePtMobileDetalleLaa(),
            // cenOpePtMobileDetalleLaaPruebas
            new CenOpePtMobileDetalleLaaPruebas(),
            // CambioEstado
            new CambioEstado(),
            // list_ots
            new ListOts(),
            // lista_tipo_accion
            new ListaTipoAccion(),
            // lista_agente_descargo
            new ListaAgenteDescargo(),
            // lista_acciones_secuencias
            new ListaAccionesSecuencias(),
            // ListaCondicionesEquipo
            new ListaCondicionesEquipo()
         };
         // The complex base is kept apart from the simple base because the scalar and section
         // definitions are indexed separately: section setters read complexDefinitions and scalar
         // setters read simpleDefinitions.
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      /**
       * The base indexes into simpleDefinitions and complexDefinitions. Each is assigned once in
       * the constructor and not changed afterwards, so every setter's slot is fixed for the life
       * of the object.
       */
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      /**
       * SESSION is static but held per thread, so each thread has one Session for every instance.
       * It is also shared by the date setters in HistoricoResult and
       * CenOpePtMobileDetalleInfoGeneral, which read it directly by class name. Each thread starts
       * with the new plain Session that initialValue returns.
       */
      static ThreadLocal<Session> SESSION =
         new InheritableThreadLocal<Session>() {
            // SESSION is an InheritableThreadLocal, so a thread created while its parent holds a
            // session starts with that same Session reference. This initialValue runs only for a
            // thread with no inherited value, on its first get, including the get made inside
            // readSession or the date setters.
            protected Session initialValue() {
               return new Session();
            }
         };
      
      /**
       * This replaces the calling thread's SESSION for every instance, not just this
       * object. Call it before any converted date is set: HistoricoResult.setFecha and
       * CenOpePtMobileDetalleInfoGeneral.setFechaIni read the user id from whatever SESSION holds
       * at the moment they run.
       */
      void writeSession(Session session) {
         // After this set, any thread that the calling thread starts inherits this Session
         // reference, because SESSION is inheritable. Threads already running keep their own
         // value.
         SESSION.set(session);
      }
      
      /**
       * Returns the calling thread's session, so every instance on it gets the same object back.
       */
      Session readSession() {return SESSION.get();}
      
      /**
       * Section slot 0. readFinalStructureForWrite and updateComplexStructure must use the same
       * index, 0 + nInitialComplexDefinition. If one index changes without the other, the instance
       * is written to one slot while another slot is updated.
       */
      public void setCenOpePtMobileDetalleInfoComun(CenOpePtMobileDetalleInfoComun myCenOpePtMobileDetalleInfoComun)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleInfoComun);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 1. The argument is the single-instance section that carries the equipment
       * condition texts and its own nested condition list.
       */
      public void setCenOpePtMobileDetalleCondicionEquipo(CenOpePtMobileDetalleCondicionEquipo myCenOpePtMobileDetalleCondicionEquipo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(1 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleCondicionEquipo);
         this.updateComplexStructure(this.complexDefinitions[1 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 2. The section passed here holds the 35 signature and indicator fields plus
       * the instruction and risk lists, all filled before this call.
       */
      public void setCenOpePtMobileDetalleCondicionesMedios(CenOpePtMobileDetalleCondicionesMedios myCenOpePtMobileDetalleCondicionesMedios)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(2 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleCondicionesMedios);
         this.updateComplexStructure(this.complexDefinitions[2 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 3. The HistoricoResult rows inside the argument have already run their date
       * conversion when they were filled, using whatever session this thread held then, so the
       * session must be set before the rows are built.
       */
      public void setCenOpePtMobileDetalleHistorico(CenOpePtMobileDetalleHistorico myCenOpePtMobileDetalleHistorico)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(3 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleHistorico);
         this.updateComplexStructure(this.complexDefinitions[3 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 4. As with the history, the fecha_ini conversion happens when setFechaIni is
       * called on the section, so this call only places an already converted value.
       */
      public void setCenOpePtMobileDetalleInfoGeneral(CenOpePtMobileDetalleInfoGeneral myCenOpePtMobileDetalleInfoGeneral)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(4 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleInfoGeneral);
         this.updateComplexStructure(this.complexDefinitions[4 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 5. This carries the execution and lifting list. Its header and rows have
       * their own layouts, which differ from the test variant in slot 6.
       */
      public void setCenOpePtMobileDetalleLaa(CenOpePtMobileDetalleLaa myCenOpePtMobileDetalleLaa)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(5 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleLaa);
         this.updateComplexStructure(this.complexDefinitions[5 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 6, the test variant. Its header has eight fields and each of its rows has
       * forty, so its setter offsets are not interchangeable with those of slot 5.
       */
      public void setCenOpePtMobileDetalleLaaPruebas(CenOpePtMobileDetalleLaaPruebas myCenOpePtMobileDetalleLaaPruebas)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(6 + this.nInitialComplexDefinition).writeOnlyInstance(myCenOpePtMobileDetalleLaaPruebas);
         this.updateComplexStructure(this.complexDefinitions[6 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 7. The section holds a repeatable list of target states, each with an id and
       * a description.
       */
      public void setCambioEstado(CambioEstado myCambioEstado)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(7 + this.nInitialComplexDefinition).writeOnlyInstance(myCambioEstado);
         this.updateComplexStructure(this.complexDefinitions[7 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 8. The work order list nests three levels deep: list_ots, then repeatable ot,
       * then a single agrupacion, then repeatable elem_agrup.
       */
      public void setListOts(ListOts myListOts)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(8 + this.nInitialComplexDefinition).writeOnlyInstance(myListOts);
         this.updateComplexStructure(this.complexDefinitions[8 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 9. A flat list of code and description pairs.
       */
      public void setListaTipoAccion(ListaTipoAccion myListaTipoAccion)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(9 + this.nInitialComplexDefinition).writeOnlyInstance(myListaTipoAccion);
         this.updateComplexStructure(this.complexDefinitions[9 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 10. A list of user id and user name pairs.
       */
      public void setListaAgenteDescargo(ListaAgenteDescargo myListaAgenteDescargo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(10 + this.nInitialComplexDefinition).writeOnlyInstance(myListaAgenteDescargo);
         this.updateComplexStructure(this.complexDefinitions[10 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 11. This one section holds two independent lists, execution steps and lifting
       * steps, in two child slots.
       */
      public void setListaAccionesSecuencias(ListaAccionesSecuencias myListaAccionesSecuencias)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(11 + this.nInitialComplexDefinition).writeOnlyInstance(myListaAccionesSecuencias);
         this.updateComplexStructure(this.complexDefinitions[11 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Section slot 12. This takes the top-level ListaCondicionesEquipo, whose rows have two
       * fields. It is a different class from the ListCondicionesEquipo nested in
       * CenOpePtMobileDetalleCondicionEquipo, whose rows also carry ind_condicion.
       */
      public void setListaCondicionesEquipo(ListaCondicionesEquipo myListaCondicionesEquipo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(12 + this.nInitialComplexDefinition).writeOnlyInstance(myListaCondicionesEquipo);
         this.updateComplexStructure(this.complexDefinitions[12 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Scalar slot 0. The primitive is boxed into a Long because writeFieldValueObj takes an
       * object. The updateSimpleStructure call that follows uses the same definition, and every
       * scalar setter in this document keeps that pairing.
       */
      public void setIdPlantillaLaa(long myIdPlantillaLaa)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdPlantillaLaa));
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 1. This holds the template id for the test variant, alongside slot 0 for the
       * plain one.
       */
      public void setIdPlantillaLaaPruebas(long myIdPlantillaLaaPruebas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Long(myIdPlantillaLaaPruebas));
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 2, the last of the three template ids.
       */
      public void setIdPlantillaSolicPt(long myIdPlantillaSolicPt)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myIdPlantillaSolicPt));
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 3. As registered, a value of 1 here is the one that marks signature management
       * as applying.
       */
      public void setAplicaGestionFirmas(long myAplicaGestionFirmas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], new java.lang.Long(myAplicaGestionFirmas));
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 4. Its registered description ties it to the central associated with
       * cod_instalacion, which is itself set in the InfoGeneral section at that section's slot 0.
       */
      public void setIdCentral(long myIdCentral)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Long(myIdCentral));
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 5, the first of the three bloqueo fields. Each is written independently, and
       * setting one leaves the other two unchanged.
       */
      public void setBloqueoPts(long myBloqueoPts)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], new java.lang.Long(myBloqueoPts));
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 6. This position is the one that corresponds to section slot 5,
       * CenOpePtMobileDetalleLaa.
       */
      public void setBloqueoLaa(long myBloqueoLaa)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], new java.lang.Long(myBloqueoLaa));
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Scalar slot 7, the last scalar position. A new scalar field appended after
       * bloqueo_laa_pruebas would take position 8.
       */
      public void setBloqueoLaaPruebas(long myBloqueoLaaPruebas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], new java.lang.Long(myBloqueoLaaPruebas));
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
   }
   
   /**
    * Section of common PT data: scope, permit code, state id and name, an optimist_lock value, and
    * three mobile fields. It is placed at root section slot 0 and has no child sections, so only a
    * simple base index is kept.
    */
   class CenOpePtMobileDetalleInfoComun extends ExchangeStructure3 {
      public CenOpePtMobileDetalleInfoComun() {
         this("CenOpePtMobileDetalleInfoComun", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      /**
       * The first five entries are created with a third true argument and the three mobile entries
       * without it. The setters write both kinds the same way.
       */
      protected CenOpePtMobileDetalleInfoComun(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Positions 0 to 7: alcance, cod_permiso, id_estado, estado_permiso, optimist_lock,
         // ind_mobile, tablet_mobile, usuario_mobile.
         ExchangeVariable[] simpleDefinitions = {
            // alcance
            new ExchangeVariable_String("alcance", "", true),
            // cod_permiso
            new ExchangeVariable_String("cod_permiso", "", true),
            // id_estado
            new ExchangeVariable_Long("id_estado", "", true),
            // estado_permiso
            new ExchangeVariable_String("estado_permiso", "", true),
            // optimist_lock
            new ExchangeVariable_Long("optimist_lock", "", true),
            // ind_mobile
            new ExchangeVariable_Long("ind_mobile", ""),
            // tablet_mobile
            new ExchangeVariable_String("tablet_mobile", ""),
            // usuario_mobile
            new ExchangeVariable_String("usuario_mobile", "")
         };
         // This class registers only scalar fields, so it has no complex base.
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      
      /**
       * Slot 0. The String is stored as passed, with no trimming or conversion here.
       */
      public void setAlcance(String myAlcance)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myAlcance);
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      public void setCodPermiso(String myCodPermiso)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myCodPermiso);
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 2 holds the numeric state id, and slot 3 holds its text, estado_permiso. The two are
       * set by separate calls, and nothing here keeps them consistent.
       */
      public void setIdEstado(long myIdEstado)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myIdEstado));
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      public void setEstadoPermiso(String myEstadoPermiso)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myEstadoPermiso);
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 4. This optimist_lock belongs to this section only. The Laa header and each Laa row
       * register their own optimist_lock fields, which have separate setters.
       */
      public void setOptimistLock(long myOptimistLock)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Long(myOptimistLock));
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 5 is a long, while its two neighbours, tablet_mobile and usuario_mobile, are Strings.
       */
      public void setIndMobile(long myIndMobile)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], new java.lang.Long(myIndMobile));
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      public void setTabletMobile(String myTabletMobile)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], myTabletMobile);
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 7, the last field of this section.
       */
      public void setUsuarioMobile(String myUsuarioMobile)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], myUsuarioMobile);
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
   }
   
   /**
    * Section of equipment conditions: three free-text fields plus one nested list section. The
    * nested list class is declared inside this class, so code outside refers to it as
    * CenOpePtMobileDetalleCondicionEquipo.ListCondicionesEquipo.
    */
   class CenOpePtMobileDetalleCondicionEquipo extends ExchangeStructure3 {
      public CenOpePtMobileDetalleCondicionEquipo() {
         this("CenOpePtMobileDetalleCondicionEquipo", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      /**
       * Scalars at positions 0 to 2 (otros, mediciones, observaciones_equipo), then one child
       * section at complex position 0.
       */
      protected CenOpePtMobileDetalleCondicionEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeVariable[] simpleDefinitions = {
            // otros
            new ExchangeVariable_String("otros", ""),
            // mediciones
            new ExchangeVariable_String("mediciones", ""),
            // observaciones_equipo
            new ExchangeVariable_String("observaciones_equipo", "")
         };
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         ExchangeStructure[] complexDefinitions = {
            // ListCondicionesEquipo
            new ListCondicionesEquipo()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      /**
       * Complex slot 0. The list object is placed as this section's single instance. Its rows are
       * added to the list object itself through addCondicionesEquipo.
       */
      public void setListCondicionesEquipo(ListCondicionesEquipo myListCondicionesEquipo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myListCondicionesEquipo);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Scalar slot 0. This class has three scalar setters, at offsets 0, 1 and 2.
       */
      public void setOtros(String myOtros)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myOtros);
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      public void setMediciones(String myMediciones)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myMediciones);
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      public void setObservacionesEquipo(String myObservacionesEquipo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myObservacionesEquipo);
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * A non-repeatable wrapper registered under the name listCondicionesEquipo that holds one
       * repeatable row definition. The name differs in case and wording from the top-level
       * ListaCondicionesEquipo wrapper, so the two produce different element names.
       */
      public static class ListCondicionesEquipo extends ExchangeStructure3 {
         public ListCondicionesEquipo() {
            this("listCondicionesEquipo", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected ListCondicionesEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
               // CondicionesEquipo
               new CondicionesEquipo()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialComplexDefinition;
         
         /**
          * Appends one row to the list slot and then updates that slot's definition. Rows keep the
          * order in which they are added, and that order is the one the remove index refers to.
          */
         public void addCondicionesEquipo(CondicionesEquipo myCondicionesEquipo)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myCondicionesEquipo);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Removes by position. Each removal shifts the positions of later rows down by one, so
          * removing rows 1 and 2 of [A, B, C, D] by calling remove(1) twice removes B and then C.
          */
         public void removeCondicionesEquipo(int index)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * One condition row, registered with bRepeatable true so that the wrapper can hold many.
          * Unlike the top-level condition row, it has a third field, ind_condicion, stored as an
          * Integer.
          */
         public static class CondicionesEquipo extends ExchangeStructure3 {
            public CondicionesEquipo() {
               this("condicionesEquipo", true, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected CondicionesEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Positions 0 to 2: cod_condicion as Long, nombre_condicion as String,
               // ind_condicion as Int. All three carry the third true argument.
               ExchangeVariable[] simpleDefinitions = {
                  // cod_condicion
                  new ExchangeVariable_Long("cod_condicion", "", true),
                  // nombre_condicion
                  new ExchangeVariable_String("nombre_condicion", "", true),
                  // ind_condicion
                  new ExchangeVariable_Int("ind_condicion", "", true)
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            
            /**
             * Slot 0. The code is boxed as a Long, so it matches the ExchangeVariable_Long
             * registered at that position.
             */
            public void setCodCondicion(long myCodCondicion)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myCodCondicion));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setNombreCondicion(String myNombreCondicion)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myNombreCondicion);
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 2 is boxed as an Integer, not a Long, to match ExchangeVariable_Int. Changing
             * either the registration or the box alone makes the slot type and the value type
             * disagree.
             */
            public void setIndCondicion(int myIndCondicion)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndCondicion));
               this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
            }
            
         }
         
      }
      
   }
   
   /**
    * Section of conditions and means: 35 scalar fields for indicators, signing users, signature
    * flags and texts, plus two child lists for safety instructions and risks. It is placed at root
    * section slot 2.
    */
   class CenOpePtMobileDetalleCondicionesMedios extends ExchangeStructure3 {
      public CenOpePtMobileDetalleCondicionesMedios() {
         this("CenOpePtMobileDetalleCondicionesMedios", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CenOpePtMobileDetalleCondicionesMedios(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The 35 entries run from id_cond_medios at 0 to texto_medios at 34. The setters below
         // follow this order exactly, so a new field belongs at the end unless every later offset
         // is renumbered.
         ExchangeVariable[] simpleDefinitions = {
            // id_cond_medios
            new ExchangeVariable_Long("id_cond_medios", "", true),
            // ind_recurso_preventivo
            new ExchangeVariable_Int("ind_recurso_preventivo", "", true),
            // usuario_recurso_preventivo
            new ExchangeVariable_String("usuario_recurso_preventivo", ""),
            // firma_recurso_preventivo
            new ExchangeVariable_Int("firma_recurso_preventivo", "", true),
            // ind_preventivo_supervision
            new ExchangeVariable_Int("ind_preventivo_supervision", "", true),
            // usuario_preventivo_supervision
            new ExchangeVariable_String("usuario_preventivo_supervision", ""),
            // firma_preventivo_supervision
            new ExchangeVariable_Int("firma_preventivo_supervision", "", true),
            // ind_tec_prevencion
            new ExchangeVariable_Int("ind_tec_prevencion", "", true),
            // usuario_tec_prevencion
            new ExchangeVariable_String("usuario_tec_prevencion", ""),
            // firma_tec_prevencion
            new ExchangeVariable_Int("firma_tec_prevencion", "", true),
            // ind_peligrosidad
            new ExchangeVariable_Int("ind_peligrosidad", "", true),
            // usuario_firma_peligrosidad
            new ExchangeVariable_String("usuario_firma_peligrosidad", ""),
            // firma_peligrosidad
            new ExchangeVariable_Int("firma_peligrosidad", ""),
            // texto_peligrosidad
            new ExchangeVariable_String("texto_peligrosidad", ""),
            // ind_riesgos_especiales
            new ExchangeVariable_Int("ind_riesgos_especiales", "", true),
            // firma_detalle_jefe_autor
            new ExchangeVariable_Int("firma_detalle_jefe_autor", "", true),
            // firma_detalle_jefe_om
            new ExchangeVariable_Int("firma_detalle_jefe_om", "", true),
            // firma_detalle_jefe_solic
            new ExchangeVariable_Int("firma_detalle_jefe_solic", "", true),
            // usuario_firma_jefe_autor
            new ExchangeVariable_String("usuario_firma_jefe_autor", ""),
            // usuario_firma_jefe_om
            new ExchangeVariable_String("usuario_firma_jefe_om", ""),
            // usuario_firma_jefe_solic
            new ExchangeVariable_String("usuario_firma_jefe_solic", ""),
            // ausencia_tension
            new ExchangeVariable_Long("ausencia_tension", ""),
            // ejecutor_ausencia_tension
            new ExchangeVariable_Long("ejecutor_ausencia_tension", ""),
            // evaluacion_riesgos
            new ExchangeVariable_Long("evaluacion_riesgos", ""),
            // texto_instrucciones
            new ExchangeVariable_String("texto_instrucciones", ""),
            // ind_firma_rec_preventivo
            new ExchangeVariable_Long("ind_firma_rec_preventivo", ""),
            // ind_firma_prev_supervision
            new ExchangeVariable_Long("ind_firma_prev_supervision", ""),
            // ind_firma_tec_prevencion
            new ExchangeVariable_Long("ind_firma_tec_prevencion", ""),
            // ind_firma_esp_peligr
            new ExchangeVariable_Long("ind_firma_esp_peligr", ""),
            // ind_firma_jefe_auto
            new ExchangeVariable_Long("ind_firma_jefe_auto", ""),
            // ind_firma_jefe_solic
            new ExchangeVariable_Long("ind_firma_jefe_solic", ""),
            // ind_firma_jefe_om
            new ExchangeVariable_Long("ind_firma_jefe_om", ""),
            // ind_firma_ausencia_tension
            new ExchangeVariable_Long("ind_firma_ausencia_tension", ""),
            // texto_riesgos
            new ExchangeVariable_String("texto_riesgos", ""),
            // texto_medios
            new ExchangeVariable_String("texto_medios", "")
         };
         // All 35 setters add their offsets to this one base.
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         // Two child sections: InstruccionesSeguridad at complex position 0 and ListaRiesgosMedios
         // at position 1.
         ExchangeStructure[] complexDefinitions = {
            // InstruccionesSeguridad
            new InstruccionesSeguridad(),
            // ListaRiesgosMedios
            new ListaRiesgosMedios()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      /**
       * Complex slot 0. The instruction list's rows are added to the argument with addInstrSeg
       * before or after it is placed here, since only the reference is handed over.
       */
      public void setInstruccionesSeguridad(InstruccionesSeguridad myInstruccionesSeguridad)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myInstruccionesSeguridad);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Complex slot 1, the risk list.
       */
      public void setListaRiesgosMedios(ListaRiesgosMedios myListaRiesgosMedios)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(1 + this.nInitialComplexDefinition).writeOnlyInstance(myListaRiesgosMedios);
         this.updateComplexStructure(this.complexDefinitions[1 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Slot 0, the only Long among the first fifteen entries. Slots 1 to 14 that are not user
       * Strings are Ints.
       */
      public void setIdCondMedios(long myIdCondMedios)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdCondMedios));
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 1 is an Int indicator. It is paired with usuario_recurso_preventivo at slot 2 and
       * firma_recurso_preventivo at slot 3. The preventive supervision trio follows at 4 to 6, and
       * the prevention technician trio at 7 to 9.
       */
      public void setIndRecursoPreventivo(int myIndRecursoPreventivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndRecursoPreventivo));
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      public void setUsuarioRecursoPreventivo(String myUsuarioRecursoPreventivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myUsuarioRecursoPreventivo);
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 3, the signature value for the first trio, boxed as an Integer.
       */
      public void setFirmaRecursoPreventivo(int myFirmaRecursoPreventivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaRecursoPreventivo));
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 4 starts the second indicator, user and signature trio.
       */
      public void setIndPreventivoSupervision(int myIndPreventivoSupervision)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndPreventivoSupervision));
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      public void setUsuarioPreventivoSupervision(String myUsuarioPreventivoSupervision)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myUsuarioPreventivoSupervision);
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      public void setFirmaPreventivoSupervision(int myFirmaPreventivoSupervision)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaPreventivoSupervision));
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 7 starts the third trio, which ends with firma_tec_prevencion at 9.
       */
      public void setIndTecPrevencion(int myIndTecPrevencion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndTecPrevencion));
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
      public void setUsuarioTecPrevencion(String myUsuarioTecPrevencion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[8 + this.nInitialSimpleDefinition], myUsuarioTecPrevencion);
         this.updateSimpleStructure(this.simpleDefinitions[8 + this.nInitialSimpleDefinition]);
      }
      
      public void setFirmaTecPrevencion(int myFirmaTecPrevencion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[9 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaTecPrevencion));
         this.updateSimpleStructure(this.simpleDefinitions[9 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 10 starts the peligrosidad group, which runs through usuario_firma_peligrosidad at
       * 11, firma_peligrosidad at 12 and texto_peligrosidad at 13.
       */
      public void setIndPeligrosidad(int myIndPeligrosidad)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[10 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndPeligrosidad));
         this.updateSimpleStructure(this.simpleDefinitions[10 + this.nInitialSimpleDefinition]);
      }
      
      public void setUsuarioFirmaPeligrosidad(String myUsuarioFirmaPeligrosidad)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[11 + this.nInitialSimpleDefinition], myUsuarioFirmaPeligrosidad);
         this.updateSimpleStructure(this.simpleDefinitions[11 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 12 is registered without the third true argument, unlike the other signature Int
       * entries around it. The setter stores it in the same way.
       */
      public void setFirmaPeligrosidad(int myFirmaPeligrosidad)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[12 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaPeligrosidad));
         this.updateSimpleStructure(this.simpleDefinitions[12 + this.nInitialSimpleDefinition]);
      }
      
      public void setTextoPeligrosidad(String myTextoPeligrosidad)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[13 + this.nInitialSimpleDefinition], myTextoPeligrosidad);
         this.updateSimpleStructure(this.simpleDefinitions[13 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 14, the last of the Int indicators before the jefe signature block.
       */
      public void setIndRiesgosEspeciales(int myIndRiesgosEspeciales)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[14 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndRiesgosEspeciales));
         this.updateSimpleStructure(this.simpleDefinitions[14 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 15 to 17 hold the jefe signature Ints in the order autor, om, solic. The user
       * Strings at 18 to 20 repeat that order.
       */
      public void setFirmaDetalleJefeAutor(int myFirmaDetalleJefeAutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[15 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaDetalleJefeAutor));
         this.updateSimpleStructure(this.simpleDefinitions[15 + this.nInitialSimpleDefinition]);
      }
      
      public void setFirmaDetalleJefeOm(int myFirmaDetalleJefeOm)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[16 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaDetalleJefeOm));
         this.updateSimpleStructure(this.simpleDefinitions[16 + this.nInitialSimpleDefinition]);
      }
      
      public void setFirmaDetalleJefeSolic(int myFirmaDetalleJefeSolic)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[17 + this.nInitialSimpleDefinition], new java.lang.Integer(myFirmaDetalleJefeSolic));
         this.updateSimpleStructure(this.simpleDefinitions[17 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 18, the user String that goes with the signature at slot 15.
       */
      public void setUsuarioFirmaJefeAutor(String myUsuarioFirmaJefeAutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[18 + this.nInitialSimpleDefinition], myUsuarioFirmaJefeAutor);
         this.updateSimpleStructure(this.simpleDefinitions[18 + this.nInitialSimpleDefinition]);
      }
      
      public void setUsuarioFirmaJefeOm(String myUsuarioFirmaJefeOm)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[19 + this.nInitialSimpleDefinition], myUsuarioFirmaJefeOm);
         this.updateSimpleStructure(this.simpleDefinitions[19 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 20, the last of the three jefe user Strings.
       */
      public void setUsuarioFirmaJefeSolic(String myUsuarioFirmaJefeSolic)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[20 + this.nInitialSimpleDefinition], myUsuarioFirmaJefeSolic);
         this.updateSimpleStructure(this.simpleDefinitions[20 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 21 to 23 are Longs: ausencia_tension, ejecutor_ausencia_tension and
       * evaluacion_riesgos. Types change from Int to Long at this point in the list.
       */
      public void setAusenciaTension(long myAusenciaTension)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[21 + this.nInitialSimpleDefinition], new java.lang.Long(myAusenciaTension));
         this.updateSimpleStructure(this.simpleDefinitions[21 + this.nInitialSimpleDefinition]);
      }
      
      public void setEjecutorAusenciaTension(long myEjecutorAusenciaTension)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[22 + this.nInitialSimpleDefinition], new java.lang.Long(myEjecutorAusenciaTension));
         this.updateSimpleStructure(this.simpleDefinitions[22 + this.nInitialSimpleDefinition]);
      }
      
      public void setEvaluacionRiesgos(long myEvaluacionRiesgos)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[23 + this.nInitialSimpleDefinition], new java.lang.Long(myEvaluacionRiesgos));
         this.updateSimpleStructure(this.simpleDefinitions[23 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 24, a free-text field that sits between the Long group above and the ind_firma group
       * below.
       */
      public void setTextoInstrucciones(String myTextoInstrucciones)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[24 + this.nInitialSimpleDefinition], myTextoInstrucciones);
         this.updateSimpleStructure(this.simpleDefinitions[24 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 25 to 32 are the eight ind_firma Longs. They are a separate set of fields from the
       * Int firma_ values at 3, 6, 9, 12 and 15 to 17, and setting one does not change the other.
       */
      public void setIndFirmaRecPreventivo(long myIndFirmaRecPreventivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[25 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaRecPreventivo));
         this.updateSimpleStructure(this.simpleDefinitions[25 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndFirmaPrevSupervision(long myIndFirmaPrevSupervision)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[26 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaPrevSupervision));
         this.updateSimpleStructure(this.simpleDefinitions[26 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndFirmaTecPrevencion(long myIndFirmaTecPrevencion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[27 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaTecPrevencion));
         this.updateSimpleStructure(this.simpleDefinitions[27 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 28. The ind_firma_esp_peligr name is used as registered.
       */
      public void setIndFirmaEspPeligr(long myIndFirmaEspPeligr)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[28 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaEspPeligr));
         this.updateSimpleStructure(this.simpleDefinitions[28 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 29. Within this group the order is auto, solic, om, which differs from the autor, om,
       * solic order of slots 15 to 17.
       */
      public void setIndFirmaJefeAuto(long myIndFirmaJefeAuto)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[29 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaJefeAuto));
         this.updateSimpleStructure(this.simpleDefinitions[29 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 30 holds the solic flag and slot 31 holds the om flag, the reverse of the
       * firma_detalle pair at 16 and 17. Copying offsets from that pair would swap the two values.
       */
      public void setIndFirmaJefeSolic(long myIndFirmaJefeSolic)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[30 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaJefeSolic));
         this.updateSimpleStructure(this.simpleDefinitions[30 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndFirmaJefeOm(long myIndFirmaJefeOm)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[31 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaJefeOm));
         this.updateSimpleStructure(this.simpleDefinitions[31 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 32, the last ind_firma entry.
       */
      public void setIndFirmaAusenciaTension(long myIndFirmaAusenciaTension)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[32 + this.nInitialSimpleDefinition], new java.lang.Long(myIndFirmaAusenciaTension));
         this.updateSimpleStructure(this.simpleDefinitions[32 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 33 and 34 are the two final free-text fields. A 36th field appended after
       * texto_medios would take offset 35.
       */
      public void setTextoRiesgos(String myTextoRiesgos)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[33 + this.nInitialSimpleDefinition], myTextoRiesgos);
         this.updateSimpleStructure(this.simpleDefinitions[33 + this.nInitialSimpleDefinition]);
      }
      
      public void setTextoMedios(String myTextoMedios)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[34 + this.nInitialSimpleDefinition], myTextoMedios);
         this.updateSimpleStructure(this.simpleDefinitions[34 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * A non-repeatable wrapper named instrucciones_seguridad that holds a list of InstrSeg rows.
       * It has no scalar fields of its own, so only a complex base is kept.
       */
      public static class InstruccionesSeguridad extends ExchangeStructure3 {
         public InstruccionesSeguridad() {
            this("instrucciones_seguridad", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected InstruccionesSeguridad(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
               // InstrSeg
               new InstrSeg()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialComplexDefinition;
         
         /**
          * Appends one instruction row to complex slot 0 and then updates that slot's definition.
          */
         public void addInstrSeg(InstrSeg myInstrSeg)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myInstrSeg);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Removes the instruction row at the given position. Later rows move down one place.
          */
         public void removeInstrSeg(int index)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * One safety instruction row, registered as repeatable. It has eight fields, from
          * id_docum at 0 to seleccionado at 7.
          */
         public static class InstrSeg extends ExchangeStructure3 {
            public InstrSeg() {
               this("instr_seg", true, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected InstrSeg(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // The first three entries carry the third true argument. The storage and naming
               // fields at 3 to 6 do not.
               ExchangeVariable[] simpleDefinitions = {
                  // id_docum
                  new ExchangeVariable_Long("id_docum", "", true),
                  // cod_docum
                  new ExchangeVariable_String("cod_docum", "", true),
                  // titulo_docum
                  new ExchangeVariable_String("titulo_docum", "", true),
                  // tipo_almacenamiento
                  new ExchangeVariable_String("tipo_almacenamiento", ""),
                  // path_docum
                  new ExchangeVariable_String("path_docum", ""),
                  // cod_externo
                  new ExchangeVariable_String("cod_externo", ""),
                  // nombre_docum
                  new ExchangeVariable_String("nombre_docum", ""),
                  // seleccionado
                  new ExchangeVariable_Long("seleccionado", "En el detalle, si es 1 es que la instruccionn esta asociada a la CyMs")
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            
            /**
             * Slot 0, the numeric document id, kept apart from the String cod_docum at slot 1.
             */
            public void setIdDocum(long myIdDocum)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdDocum));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setCodDocum(String myCodDocum)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myCodDocum);
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            public void setTituloDocum(String myTituloDocum)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myTituloDocum);
               this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 3 and 4 are set independently, so a caller that changes the storage type must
             * also supply the matching path itself.
             */
            public void setTipoAlmacenamiento(String myTipoAlmacenamiento)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myTipoAlmacenamiento);
               this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
            }
            
            public void setPathDocum(String myPathDocum)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], myPathDocum);
               this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
            }
            
            public void setCodExterno(String myCodExterno)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myCodExterno);
               this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
            }
            
            public void setNombreDocum(String myNombreDocum)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], myNombreDocum);
               this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 7. As registered, the value 1 marks the instruction as associated in the
             * detail. The setter accepts any long.
             */
            public void setSeleccionado(long mySeleccionado)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], new java.lang.Long(mySeleccionado));
               this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
            }
            
         }
         
      }
      
      /**
       * A non-repeatable wrapper named lista_riesgos_medios that holds repeatable Riesgo rows at
       * complex position 0.
       */
      public static class ListaRiesgosMedios extends ExchangeStructure3 {
         public ListaRiesgosMedios() {
            this("lista_riesgos_medios", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected ListaRiesgosMedios(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
               // Riesgo
               new Riesgo()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialComplexDefinition;
         
         /**
          * Appends one risk row. The order of the list comes from the order of the calls, not from
          * the row's orden field.
          */
         public void addRiesgo(Riesgo myRiesgo)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myRiesgo);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Removes the risk row at the given position. Indexes of later rows decrease by one.
          */
         public void removeRiesgo(int index)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * One risk row with seven fields: four Longs, one String description and one Int flag.
          * The first five are registered with the third true argument.
          */
         public static class Riesgo extends ExchangeStructure3 {
            public Riesgo() {
               this("riesgo", true, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected Riesgo(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               ExchangeVariable[] simpleDefinitions = {
                  // id_chks_riesgos
                  new ExchangeVariable_Long("id_chks_riesgos", "", true),
                  // des_chks_riesgos
                  new ExchangeVariable_String("des_chks_riesgos", "", true),
                  // tipo
                  new ExchangeVariable_Long("tipo", "", true),
                  // id_cond_med_riesgos
                  new ExchangeVariable_Long("id_cond_med_riesgos", "", true),
                  // flg_value
                  new ExchangeVariable_Int("flg_value", "", true),
                  // valor_defecto
                  new ExchangeVariable_Long("valor_defecto", ""),
                  // orden
                  new ExchangeVariable_Long("orden", "")
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            
            /**
             * Slot 0. The id_chks_riesgos value is stored as a Long, and its description goes
             * separately into slot 1.
             */
            public void setIdChksRiesgos(long myIdChksRiesgos)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdChksRiesgos));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setDesChksRiesgos(String myDesChksRiesgos)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesChksRiesgos);
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            public void setTipo(long myTipo)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myTipo));
               this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 3 is a second id, id_cond_med_riesgos, set separately from id_chks_riesgos at
             * slot 0.
             */
            public void setIdCondMedRiesgos(long myIdCondMedRiesgos)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], new java.lang.Long(myIdCondMedRiesgos));
               this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 4 is the only Int in the row and is boxed as an Integer, unlike the Long
             * valor_defecto at slot 5.
             */
            public void setFlgValue(int myFlgValue)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Integer(myFlgValue));
               this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
            }
            
            public void setValorDefecto(long myValorDefecto)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], new java.lang.Long(myValorDefecto));
               this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 6, the last field. It is stored as data only and has no effect on the position
             * of the row in its list.
             */
            public void setOrden(long myOrden)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], new java.lang.Long(myOrden));
               this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
            }
            
         }
         
      }
      
   }
   
   /**
    * History section: one repeatable list of HistoricoResult rows at complex position 0, placed at
    * root section slot 3.
    */
   class CenOpePtMobileDetalleHistorico extends ExchangeStructure3 {
      public CenOpePtMobileDetalleHistorico() {
         this("CenOpePtMobileDetalleHistorico", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CenOpePtMobileDetalleHistorico(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // HistoricoResult
            new HistoricoResult()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one history row. Each row's fecha was converted when its setter ran, so rows added
       * under different sessions can hold dates converted for different users.
       */
      public void addHistoricoResult(HistoricoResult myHistoricoResult)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myHistoricoResult);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes the history row at the given position. Later rows move down.
       */
      public void removeHistoricoResult(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One history entry with eight fields. fecha at slot 0 is the only DateTime field, and the
       * other seven are Strings.
       */
      public static class HistoricoResult extends ExchangeStructure3 {
         public HistoricoResult() {
            this("historicoResult", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected HistoricoResult(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // fecha
               new ExchangeVariable_DateTime("fecha", ""),
               // accion
               new ExchangeVariable_String("accion", ""),
               // estado_pt
               new ExchangeVariable_String("estado_pt", ""),
               // usuario_pt
               new ExchangeVariable_String("usuario_pt", ""),
               // tablet_origen
               new ExchangeVariable_String("tablet_origen", ""),
               // usuario_destino
               new ExchangeVariable_String("usuario_destino", ""),
               // tablet_destino
               new ExchangeVariable_String("tablet_destino", ""),
               // observaciones_pt
               new ExchangeVariable_String("observaciones_pt", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         /**
          * The date is converted with CenBdiTimeZoneHelper before it is stored, using the id of
          * the user held in __CenOpePTMobileDetallePT__.SESSION. The session must already carry
          * the user the response is built for. A writeSession call on this thread changes which
          * user's conversion applies to every later call. What ends up in slot 0 is the converted
          * value, not the argument.
          */
         public void setFecha(java.util.Date myFecha)  throws isf.servlets.InvalidResult {
                       // The parameter itself is overwritten, so after this line the method no
                       // longer has the caller's original date. The session's user id is read at
                       // this point, once per call.
                       myFecha = CenBdiTimeZoneHelper.getInstance()
               .convertToClientDate(myFecha, __CenOpePTMobileDetallePT__.SESSION.get().getUser().getId());
            // Passing the converted reference keeps the stored value consistent with the
            // client-side conversion of the fecha_ini field in InfoGeneral.
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myFecha);
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * Slot 1. This and the following String fields are stored exactly as passed, with no
          * conversion.
          */
         public void setAccion(String myAccion)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myAccion);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
         public void setEstadoPt(String myEstadoPt)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myEstadoPt);
            this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * Slots 3 and 4 describe the origin, user and tablet, and slots 5 and 6 describe the
          * destination, in the same user-then-tablet order.
          */
         public void setUsuarioPt(String myUsuarioPt)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myUsuarioPt);
            this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
         }
         
         public void setTabletOrigen(String myTabletOrigen)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], myTabletOrigen);
            this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
         }
         
         public void setUsuarioDestino(String myUsuarioDestino)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myUsuarioDestino);
            this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
         }
         
         public void setTabletDestino(String myTabletDestino)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], myTabletDestino);
            this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * Slot 7, the last field of the history row.
          */
         public void setObservacionesPt(String myObservacionesPt)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], myObservacionesPt);
            this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
   /**
    * General information section with thirty scalar fields: installation, functional and requester
    * codes, service, executor, interlocutor, Int indicators, a start date, a three-part duration
    * and several texts. It is placed at root section slot 4.
    */
   class CenOpePtMobileDetalleInfoGeneral extends ExchangeStructure3 {
      public CenOpePtMobileDetalleInfoGeneral() {
         this("CenOpePtMobileDetalleInfoGeneral", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CenOpePtMobileDetalleInfoGeneral(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Positions 0 to 29, from cod_instalacion to agente_descargo. fecha_ini sits at 21,
         // between the Int indicators at 16 to 20 and the duration Longs at 22 to 24.
         ExchangeVariable[] simpleDefinitions = {
            // cod_instalacion
            new ExchangeVariable_String("cod_instalacion", ""),
            // des_instalacion
            new ExchangeVariable_String("des_instalacion", ""),
            // cod_funcional
            new ExchangeVariable_String("cod_funcional", ""),
            // des_funcional
            new ExchangeVariable_String("des_funcional", ""),
            // kks
            new ExchangeVariable_String("kks", ""),
            // cod_solicitante
            new ExchangeVariable_String("cod_solicitante", ""),
            // solicitante
            new ExchangeVariable_String("solicitante", ""),
            // orden_trabajo
            new ExchangeVariable_Long("orden_trabajo", ""),
            // cod_servicio
            new ExchangeVariable_String("cod_servicio", ""),
            // servicio
            new ExchangeVariable_String("servicio", ""),
            // ejecutor_externo
            new ExchangeVariable_Int("ejecutor_externo", "", true),
            // pertenece_servicio
            new ExchangeVariable_Int("pertenece_servicio", "", true),
            // cod_ejecutor
            new ExchangeVariable_String("cod_ejecutor", ""),
            // ejecutor
            new ExchangeVariable_String("ejecutor", ""),
            // cod_interloculor
            new ExchangeVariable_String("cod_interloculor", ""),
            // interlocutor
            new ExchangeVariable_String("interlocutor", ""),
            // ind_generico
            new ExchangeVariable_Int("ind_generico", "", true),
            // ind_descargo
            new ExchangeVariable_Int("ind_descargo", "", true),
            // ind_pruebas
            new ExchangeVariable_Int("ind_pruebas", "", true),
            // ind_descargo_aut
            new ExchangeVariable_Int("ind_descargo_aut", "", true),
            // ind_pruebas_aut
            new ExchangeVariable_Int("ind_pruebas_aut", "", true),
            // fecha_ini
            new ExchangeVariable_DateTime("fecha_ini", ""),
            // duracion_dia
            new ExchangeVariable_Long("duracion_dia", ""),
            // duracion_hora
            new ExchangeVariable_Long("duracion_hora", ""),
            // duracion_minuto
            new ExchangeVariable_Long("duracion_minuto", ""),
            // elementos_adicionales
            new ExchangeVariable_String("elementos_adicionales", ""),
            // otras_condiciones
            new ExchangeVariable_String("otras_condiciones", ""),
            // area
            new ExchangeVariable_String("area", "String", true),
            // des_area_ejec
            new ExchangeVariable_String("des_area_ejec", ""),
            // agente_descargo
            new ExchangeVariable_String("agente_descargo", "")
         };
         // All thirty setters add their offsets to this base.
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      
      /**
       * Slot 0. The id_central field at root scalar slot 4 is described as belonging to this
       * installation code. Both are set separately.
       */
      public void setCodInstalacion(String myCodInstalacion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myCodInstalacion);
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      public void setDesInstalacion(String myDesInstalacion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesInstalacion);
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      public void setCodFuncional(String myCodFuncional)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myCodFuncional);
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      public void setDesFuncional(String myDesFuncional)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myDesFuncional);
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      public void setKks(String myKks)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], myKks);
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      public void setCodSolicitante(String myCodSolicitante)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myCodSolicitante);
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      public void setSolicitante(String mySolicitante)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], mySolicitante);
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 7 is the only Long among the first ten fields. The others are Strings.
       */
      public void setOrdenTrabajo(long myOrdenTrabajo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], new java.lang.Long(myOrdenTrabajo));
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
      public void setCodServicio(String myCodServicio)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[8 + this.nInitialSimpleDefinition], myCodServicio);
         this.updateSimpleStructure(this.simpleDefinitions[8 + this.nInitialSimpleDefinition]);
      }
      
      public void setServicio(String myServicio)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[9 + this.nInitialSimpleDefinition], myServicio);
         this.updateSimpleStructure(this.simpleDefinitions[9 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 10 and 11 are Int indicators registered with the third true argument, placed between
       * the service text at 9 and the executor code at 12.
       */
      public void setEjecutorExterno(int myEjecutorExterno)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[10 + this.nInitialSimpleDefinition], new java.lang.Integer(myEjecutorExterno));
         this.updateSimpleStructure(this.simpleDefinitions[10 + this.nInitialSimpleDefinition]);
      }
      
      public void setPerteneceServicio(int myPerteneceServicio)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[11 + this.nInitialSimpleDefinition], new java.lang.Integer(myPerteneceServicio));
         this.updateSimpleStructure(this.simpleDefinitions[11 + this.nInitialSimpleDefinition]);
      }
      
      public void setCodEjecutor(String myCodEjecutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[12 + this.nInitialSimpleDefinition], myCodEjecutor);
         this.updateSimpleStructure(this.simpleDefinitions[12 + this.nInitialSimpleDefinition]);
      }
      
      public void setEjecutor(String myEjecutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[13 + this.nInitialSimpleDefinition], myEjecutor);
         this.updateSimpleStructure(this.simpleDefinitions[13 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 14. The cod_interloculor name is used as registered, and it pairs with the
       * interlocutor text at slot 15.
       */
      public void setCodInterloculor(String myCodInterloculor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[14 + this.nInitialSimpleDefinition], myCodInterloculor);
         this.updateSimpleStructure(this.simpleDefinitions[14 + this.nInitialSimpleDefinition]);
      }
      
      public void setInterlocutor(String myInterlocutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[15 + this.nInitialSimpleDefinition], myInterlocutor);
         this.updateSimpleStructure(this.simpleDefinitions[15 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 16 to 20 are five Int indicators in the order generico, descargo, pruebas,
       * descargo_aut, pruebas_aut. Each is boxed as an Integer.
       */
      public void setIndGenerico(int myIndGenerico)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[16 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndGenerico));
         this.updateSimpleStructure(this.simpleDefinitions[16 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndDescargo(int myIndDescargo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[17 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndDescargo));
         this.updateSimpleStructure(this.simpleDefinitions[17 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndPruebas(int myIndPruebas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[18 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndPruebas));
         this.updateSimpleStructure(this.simpleDefinitions[18 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndDescargoAut(int myIndDescargoAut)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[19 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndDescargoAut));
         this.updateSimpleStructure(this.simpleDefinitions[19 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 20, the last indicator before fecha_ini.
       */
      public void setIndPruebasAut(int myIndPruebasAut)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[20 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndPruebasAut));
         this.updateSimpleStructure(this.simpleDefinitions[20 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Same conversion as HistoricoResult.setFecha, keyed on the user id in the per-thread SESSION.
       * This is the only converted field in this section. The stored value at slot 21 is the
       * converted date.
       */
      public void setFechaIni(java.util.Date myFechaIni)  throws isf.servlets.InvalidResult {
                       // Because the parameter is reassigned, the caller's raw start date is
                       // dropped here. The user id comes from this thread's SESSION at the moment
                       // of the call.
                       myFechaIni = CenBdiTimeZoneHelper.getInstance()
               .convertToClientDate(myFechaIni, __CenOpePTMobileDetallePT__.SESSION.get().getUser().getId());
            this.writeFieldValueObj(this.simpleDefinitions[21 + this.nInitialSimpleDefinition], myFechaIni);
            this.updateSimpleStructure(this.simpleDefinitions[21 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 22 to 24 hold days, hours and minutes as three independent Longs. Nothing here adds
       * them up or normalises them, so 0 days and 25 hours is stored exactly as 0 and 25.
       */
      public void setDuracionDia(long myDuracionDia)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[22 + this.nInitialSimpleDefinition], new java.lang.Long(myDuracionDia));
         this.updateSimpleStructure(this.simpleDefinitions[22 + this.nInitialSimpleDefinition]);
      }
      
      public void setDuracionHora(long myDuracionHora)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[23 + this.nInitialSimpleDefinition], new java.lang.Long(myDuracionHora));
         this.updateSimpleStructure(this.simpleDefinitions[23 + this.nInitialSimpleDefinition]);
      }
      
      public void setDuracionMinuto(long myDuracionMinuto)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[24 + this.nInitialSimpleDefinition], new java.lang.Long(myDuracionMinuto));
         this.updateSimpleStructure(this.simpleDefinitions[24 + this.nInitialSimpleDefinition]);
      }
      
      public void setElementosAdicionales(String myElementosAdicionales)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[25 + this.nInitialSimpleDefinition], myElementosAdicionales);
         this.updateSimpleStructure(this.simpleDefinitions[25 + this.nInitialSimpleDefinition]);
      }
      
      public void setOtrasCondiciones(String myOtrasCondiciones)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[26 + this.nInitialSimpleDefinition], myOtrasCondiciones);
         this.updateSimpleStructure(this.simpleDefinitions[26 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 27. Its registered description text is the word String, and the entry carries the
       * third true argument.
       */
      public void setArea(String myArea)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[27 + this.nInitialSimpleDefinition], myArea);
         this.updateSimpleStructure(this.simpleDefinitions[27 + this.nInitialSimpleDefinition]);
      }
      
      public void setDesAreaEjec(String myDesAreaEjec)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[28 + this.nInitialSimpleDefinition], myDesAreaEjec);
         this.updateSimpleStructure(this.simpleDefinitions[28 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 29. This agente_descargo field is separate from the fields of the same name at slot 3
       * of the Laa header and of the LaaPruebas header.
       */
      public void setAgenteDescargo(String myAgenteDescargo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[29 + this.nInitialSimpleDefinition], myAgenteDescargo);
         this.updateSimpleStructure(this.simpleDefinitions[29 + this.nInitialSimpleDefinition]);
      }
      
   }
   
   /**
    * Section for the execution and lifting list: eleven header fields and one nested ListLaa. It
    * is placed at root section slot 5. Its ListLaa and Laa classes share their simple names with
    * those in CenOpePtMobileDetalleLaaPruebas but have different layouts, so references need the
    * outer class name.
    */
   class CenOpePtMobileDetalleLaa extends ExchangeStructure3 {
      public CenOpePtMobileDetalleLaa() {
         this("CenOpePtMobileDetalleLaa", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CenOpePtMobileDetalleLaa(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Header positions 0 to 10. id_buzon at 6 and the two llave id Longs at 9 and 10 do not
         // appear in the test variant's header.
         ExchangeVariable[] simpleDefinitions = {
            // total_tarjetas
            new ExchangeVariable_Int("total_tarjetas", ""),
            // ind_orden_ejecucion
            new ExchangeVariable_Int("ind_orden_ejecucion", "", true),
            // ind_orden_levantamiento
            new ExchangeVariable_Int("ind_orden_levantamiento", "", true),
            // agente_descargo
            new ExchangeVariable_String("agente_descargo", ""),
            // optimist_lock
            new ExchangeVariable_Long("optimist_lock", "", true),
            // dispositivo
            new ExchangeVariable_String("dispositivo", ""),
            // id_buzon
            new ExchangeVariable_Long("id_buzon", ""),
            // llave_autorizante
            new ExchangeVariable_String("llave_autorizante", ""),
            // llave_ejecutor
            new ExchangeVariable_String("llave_ejecutor", ""),
            // id_llave_auto
            new ExchangeVariable_Long("id_llave_auto", ""),
            // id_llave_ejec
            new ExchangeVariable_Long("id_llave_ejec", "")
         };
         // Scalars are registered first, then the single child list at complex position 0.
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         ExchangeStructure[] complexDefinitions = {
            // ListLaa
            new ListLaa()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      /**
       * Complex slot 0. The ListLaa passed must be this class's own nested ListLaa type, not the
       * one from the test variant.
       */
      public void setListLaa(ListLaa myListLaa)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myListLaa);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Slot 0, an Int count. It is stored as given and is not computed from the number of rows in
       * ListLaa.
       */
      public void setTotalTarjetas(int myTotalTarjetas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Integer(myTotalTarjetas));
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 1 and 2 are Int indicators for execution order and lifting order, registered with
       * the third true argument.
       */
      public void setIndOrdenEjecucion(int myIndOrdenEjecucion)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndOrdenEjecucion));
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndOrdenLevantamiento(int myIndOrdenLevantamiento)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndOrdenLevantamiento));
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      public void setAgenteDescargo(String myAgenteDescargo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myAgenteDescargo);
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 4, the header's optimist_lock. Each row also has its own at row slot 34.
       */
      public void setOptimistLock(long myOptimistLock)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Long(myOptimistLock));
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      public void setDispositivo(String myDispositivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myDispositivo);
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 6. This field exists only in this header, which is why the llave fields after it sit
       * one position later than in the test variant.
       */
      public void setIdBuzon(long myIdBuzon)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], new java.lang.Long(myIdBuzon));
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 7 here, but slot 6 in the test variant's header. The setters of the two classes
       * cannot share offsets.
       */
      public void setLlaveAutorizante(String myLlaveAutorizante)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], myLlaveAutorizante);
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
      public void setLlaveEjecutor(String myLlaveEjecutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[8 + this.nInitialSimpleDefinition], myLlaveEjecutor);
         this.updateSimpleStructure(this.simpleDefinitions[8 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 9 and 10 are the numeric ids for the two keys whose text forms are set at slots 7
       * and 8.
       */
      public void setIdLlaveAuto(long myIdLlaveAuto)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[9 + this.nInitialSimpleDefinition], new java.lang.Long(myIdLlaveAuto));
         this.updateSimpleStructure(this.simpleDefinitions[9 + this.nInitialSimpleDefinition]);
      }
      
      public void setIdLlaveEjec(long myIdLlaveEjec)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[10 + this.nInitialSimpleDefinition], new java.lang.Long(myIdLlaveEjec));
         this.updateSimpleStructure(this.simpleDefinitions[10 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * A non-repeatable wrapper named listLaa that holds repeatable Laa rows at complex position
       * 0.
       */
      public static class ListLaa extends ExchangeStructure3 {
         public ListLaa() {
            this("listLaa", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected ListLaa(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
               // Laa
               new Laa()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialComplexDefinition;
         
         /**
          * Appends one Laa row. The rows' sec_ejec and sec_lev values are stored data, and the
          * list order comes only from the order of the add calls.
          */
         public void addLaa(Laa myLaa)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myLaa);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Removes the row at the given position. Later rows shift down by one.
          */
         public void removeLaa(int index)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * One isolation row with 38 fields, positions 0 to 37. It contains an execution block and
          * a lifting block of the same shape.
          */
         public static class Laa extends ExchangeStructure3 {
            public Laa() {
               this("laa", true, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected Laa(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Only id_acc_aislamiento, at position 0, carries the third true argument. The
               // execution block runs from ejecucion at 8 through sec_ejec_int_bl at 16, and the
               // lifting block runs from levantamiento at 17 through sec_lev_int_bl at 25.
               ExchangeVariable[] simpleDefinitions = {
                  // id_acc_aislamiento
                  new ExchangeVariable_Long("id_acc_aislamiento", "", true),
                  // id_secuencial_elementos
                  new ExchangeVariable_Long("id_secuencial_elementos", ""),
                  // nombre_equipo
                  new ExchangeVariable_String("nombre_equipo", ""),
                  // kks_laa
                  new ExchangeVariable_String("kks_laa", ""),
                  // sec_ejec
                  new ExchangeVariable_Long("sec_ejec", ""),
                  // sec_lev
                  new ExchangeVariable_Long("sec_lev", ""),
                  // tipo_tarjeta
                  new ExchangeVariable_String("tipo_tarjeta", ""),
                  // numero_tarjeta
                  new ExchangeVariable_Int("numero_tarjeta", ""),
                  // ejecucion
                  new ExchangeVariable_String("ejecucion", ""),
                  // sec_ejec_valv_ab
                  new ExchangeVariable_Long("sec_ejec_valv_ab", ""),
                  // sec_ejec_valv_ce
                  new ExchangeVariable_Long("sec_ejec_valv_ce", ""),
                  // sec_ejec_valv_bl
                  new ExchangeVariable_Long("sec_ejec_valv_bl", ""),
                  // sec_ejec_int_ab
                  new ExchangeVariable_Long("sec_ejec_int_ab", ""),
                  // sec_ejec_int_ce
                  new ExchangeVariable_Long("sec_ejec_int_ce", ""),
                  // sec_ejec_int_ex
                  new ExchangeVariable_Long("sec_ejec_int_ex", ""),
                  // sec_ejec_int_pt
                  new ExchangeVariable_Long("sec_ejec_int_pt", ""),
                  // sec_ejec_int_bl
                  new ExchangeVariable_Long("sec_ejec_int_bl", ""),
                  // levantamiento
                  new ExchangeVariable_String("levantamiento", ""),
                  // sec_lev_valv_ab
                  new ExchangeVariable_Long("sec_lev_valv_ab", ""),
                  // sec_lev_valv_ce
                  new ExchangeVariable_Long("sec_lev_valv_ce", ""),
                  // sec_lev_valv_bl
                  new ExchangeVariable_Long("sec_lev_valv_bl", ""),
                  // sec_lev_int_ab
                  new ExchangeVariable_Long("sec_lev_int_ab", ""),
                  // sec_lev_int_ce
                  new ExchangeVariable_Long("sec_lev_int_ce", ""),
                  // sec_lev_int_ex
                  new ExchangeVariable_Long("sec_lev_int_ex", ""),
                  // sec_lev_int_pt
                  new ExchangeVariable_Long("sec_lev_int_pt", ""),
                  // sec_lev_int_bl
                  new ExchangeVariable_Long("sec_lev_int_bl", ""),
                  // num_candado
                  new ExchangeVariable_String("num_candado", ""),
                  // observaciones
                  new ExchangeVariable_String("observaciones", ""),
                  // agente_desc_ejec
                  new ExchangeVariable_String("agente_desc_ejec", ""),
                  // check_hecho_ejec
                  new ExchangeVariable_Int("check_hecho_ejec", ""),
                  // agente_desc_lev
                  new ExchangeVariable_String("agente_desc_lev", ""),
                  // check_hecho_lev
                  new ExchangeVariable_Int("check_hecho_lev", ""),
                  // sec_ejec_fecha_hecho
                  new ExchangeVariable_DateTime("sec_ejec_fecha_hecho", ""),
                  // sec_lev_fecha_hecho
                  new ExchangeVariable_DateTime("sec_lev_fecha_hecho", ""),
                  // optimist_lock
                  new ExchangeVariable_Long("optimist_lock", ""),
                  // otros_sec
                  new ExchangeVariable_String("otros_sec", ""),
                  // otros_lev
                  new ExchangeVariable_String("otros_lev", ""),
                  // rel_tar
                  new ExchangeVariable_Long("rel_tar", "")
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            
            /**
             * Slot 0. It is the same field as slot 1 of the test row, which puts id_ptcc_prueba
             * first.
             */
            public void setIdAccAislamiento(long myIdAccAislamiento)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdAccAislamiento));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setIdSecuencialElementos(long myIdSecuencialElementos)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Long(myIdSecuencialElementos));
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            public void setNombreEquipo(String myNombreEquipo)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myNombreEquipo);
               this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
            }
            
            public void setKksLaa(String myKksLaa)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myKksLaa);
               this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 4 and 5 hold the execution and lifting sequence numbers as Longs. The detailed
             * per-element sequences follow in the two blocks at 9 to 16 and 18 to 25.
             */
            public void setSecEjec(long mySecEjec)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjec));
               this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLev(long mySecLev)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLev));
               this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
            }
            
            public void setTipoTarjeta(String myTipoTarjeta)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], myTipoTarjeta);
               this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 7, the Int card number. It is kept separate from the card type String at slot
             * 6.
             */
            public void setNumeroTarjeta(int myNumeroTarjeta)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], new java.lang.Integer(myNumeroTarjeta));
               this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
            }
            
            public void setEjecucion(String myEjecucion)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[8 + this.nInitialSimpleDefinition], myEjecucion);
               this.updateSimpleStructure(this.simpleDefinitions[8 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 9 to 11 are the valve steps of the execution block (ab, ce, bl), and slots 12
             * to 16 are its int steps (ab, ce, ex, pt, bl).
             */
            public void setSecEjecValvAb(long mySecEjecValvAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[9 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecValvAb));
               this.updateSimpleStructure(this.simpleDefinitions[9 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecValvCe(long mySecEjecValvCe)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[10 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecValvCe));
               this.updateSimpleStructure(this.simpleDefinitions[10 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecValvBl(long mySecEjecValvBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[11 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecValvBl));
               this.updateSimpleStructure(this.simpleDefinitions[11 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 12 starts the five int steps of the execution block.
             */
            public void setSecEjecIntAb(long mySecEjecIntAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[12 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecIntAb));
               this.updateSimpleStructure(this.simpleDefinitions[12 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecIntCe(long mySecEjecIntCe)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[13 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecIntCe));
               this.updateSimpleStructure(this.simpleDefinitions[13 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecIntEx(long mySecEjecIntEx)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[14 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecIntEx));
               this.updateSimpleStructure(this.simpleDefinitions[14 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecIntPt(long mySecEjecIntPt)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[15 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecIntPt));
               this.updateSimpleStructure(this.simpleDefinitions[15 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecEjecIntBl(long mySecEjecIntBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[16 + this.nInitialSimpleDefinition], new java.lang.Long(mySecEjecIntBl));
               this.updateSimpleStructure(this.simpleDefinitions[16 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 17 opens the lifting block. Its valve and int steps at 18 to 25 mirror the
             * execution offsets 9 to 16 shifted by nine.
             */
            public void setLevantamiento(String myLevantamiento)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[17 + this.nInitialSimpleDefinition], myLevantamiento);
               this.updateSimpleStructure(this.simpleDefinitions[17 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevValvAb(long mySecLevValvAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[18 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevValvAb));
               this.updateSimpleStructure(this.simpleDefinitions[18 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevValvCe(long mySecLevValvCe)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[19 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevValvCe));
               this.updateSimpleStructure(this.simpleDefinitions[19 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevValvBl(long mySecLevValvBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[20 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevValvBl));
               this.updateSimpleStructure(this.simpleDefinitions[20 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 21, the first int step of the lifting block. It mirrors slot 12 of the
             * execution block.
             */
            public void setSecLevIntAb(long mySecLevIntAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[21 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevIntAb));
               this.updateSimpleStructure(this.simpleDefinitions[21 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevIntCe(long mySecLevIntCe)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[22 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevIntCe));
               this.updateSimpleStructure(this.simpleDefinitions[22 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevIntEx(long mySecLevIntEx)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[23 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevIntEx));
               this.updateSimpleStructure(this.simpleDefinitions[23 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevIntPt(long mySecLevIntPt)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[24 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevIntPt));
               this.updateSimpleStructure(this.simpleDefinitions[24 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecLevIntBl(long mySecLevIntBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[25 + this.nInitialSimpleDefinition], new java.lang.Long(mySecLevIntBl));
               this.updateSimpleStructure(this.simpleDefinitions[25 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 26, the padlock number stored as a String, followed by observaciones at 27.
             */
            public void setNumCandado(String myNumCandado)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[26 + this.nInitialSimpleDefinition], myNumCandado);
               this.updateSimpleStructure(this.simpleDefinitions[26 + this.nInitialSimpleDefinition]);
            }
            
            public void setObservaciones(String myObservaciones)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[27 + this.nInitialSimpleDefinition], myObservaciones);
               this.updateSimpleStructure(this.simpleDefinitions[27 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 28 and 29 are the agent and done check for execution, and slots 30 and 31 are
             * the same pair for lifting.
             */
            public void setAgenteDescEjec(String myAgenteDescEjec)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[28 + this.nInitialSimpleDefinition], myAgenteDescEjec);
               this.updateSimpleStructure(this.simpleDefinitions[28 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 29 is boxed as an Integer to match its ExchangeVariable_Int, unlike the Long
             * sequence fields.
             */
            public void setCheckHechoEjec(int myCheckHechoEjec)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[29 + this.nInitialSimpleDefinition], new java.lang.Integer(myCheckHechoEjec));
               this.updateSimpleStructure(this.simpleDefinitions[29 + this.nInitialSimpleDefinition]);
            }
            
            public void setAgenteDescLev(String myAgenteDescLev)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[30 + this.nInitialSimpleDefinition], myAgenteDescLev);
               this.updateSimpleStructure(this.simpleDefinitions[30 + this.nInitialSimpleDefinition]);
            }
            
            public void setCheckHechoLev(int myCheckHechoLev)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[31 + this.nInitialSimpleDefinition], new java.lang.Integer(myCheckHechoLev));
               this.updateSimpleStructure(this.simpleDefinitions[31 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 32. Unlike HistoricoResult.setFecha and setFechaIni, this date is stored as
             * passed, with no time zone conversion and no dependence on SESSION.
             */
            public void setSecEjecFechaHecho(java.util.Date mySecEjecFechaHecho)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[32 + this.nInitialSimpleDefinition], mySecEjecFechaHecho);
               this.updateSimpleStructure(this.simpleDefinitions[32 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 33, also stored without conversion.
             */
            public void setSecLevFechaHecho(java.util.Date mySecLevFechaHecho)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[33 + this.nInitialSimpleDefinition], mySecLevFechaHecho);
               this.updateSimpleStructure(this.simpleDefinitions[33 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 34, the row's own optimist_lock, separate from the header's at slot 4.
             */
            public void setOptimistLock(long myOptimistLock)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[34 + this.nInitialSimpleDefinition], new java.lang.Long(myOptimistLock));
               this.updateSimpleStructure(this.simpleDefinitions[34 + this.nInitialSimpleDefinition]);
            }
            
            public void setOtrosSec(String myOtrosSec)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[35 + this.nInitialSimpleDefinition], myOtrosSec);
               this.updateSimpleStructure(this.simpleDefinitions[35 + this.nInitialSimpleDefinition]);
            }
            
            public void setOtrosLev(String myOtrosLev)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[36 + this.nInitialSimpleDefinition], myOtrosLev);
               this.updateSimpleStructure(this.simpleDefinitions[36 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 37, the last field of the execution row. The test row keeps rel_tar at 39
             * because it has two extra fields.
             */
            public void setRelTar(long myRelTar)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[37 + this.nInitialSimpleDefinition], new java.lang.Long(myRelTar));
               this.updateSimpleStructure(this.simpleDefinitions[37 + this.nInitialSimpleDefinition]);
            }
            
         }
         
      }
      
   }
   
   /**
    * Test variant of the isolation section: eight header fields and its own nested ListLaa. It is
    * placed at root section slot 6.
    */
   class CenOpePtMobileDetalleLaaPruebas extends ExchangeStructure3 {
      public CenOpePtMobileDetalleLaaPruebas() {
         this("CenOpePtMobileDetalleLaaPruebas", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CenOpePtMobileDetalleLaaPruebas(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // Header positions 0 to 7. This header has no id_buzon and no llave ids, so
         // llave_autorizante and llave_ejecutor sit at 6 and 7.
         ExchangeVariable[] simpleDefinitions = {
            // total_tarjetas
            new ExchangeVariable_Int("total_tarjetas", ""),
            // ind_orden_pruebas
            new ExchangeVariable_Int("ind_orden_pruebas", "", true),
            // ind_orden_descargo
            new ExchangeVariable_Int("ind_orden_descargo", "", true),
            // agente_descargo
            new ExchangeVariable_String("agente_descargo", ""),
            // optimist_lock
            new ExchangeVariable_Long("optimist_lock", "", true),
            // dispositivo
            new ExchangeVariable_String("dispositivo", ""),
            // llave_autorizante
            new ExchangeVariable_String("llave_autorizante", ""),
            // llave_ejecutor
            new ExchangeVariable_String("llave_ejecutor", "")
         };
         this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         ExchangeStructure[] complexDefinitions = {
            // ListLaa
            new ListLaa()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;
      
      /**
       * Complex slot 0. The argument must be this class's own nested ListLaa type.
       */
      public void setListLaa(ListLaa myListLaa)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myListLaa);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      public void setTotalTarjetas(int myTotalTarjetas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Integer(myTotalTarjetas));
         this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slots 1 and 2 are the Int order indicators for pruebas and descargo. They take the place
       * of the execution and lifting indicators in the other header.
       */
      public void setIndOrdenPruebas(int myIndOrdenPruebas)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndOrdenPruebas));
         this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
      }
      
      public void setIndOrdenDescargo(int myIndOrdenDescargo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Integer(myIndOrdenDescargo));
         this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
      }
      
      public void setAgenteDescargo(String myAgenteDescargo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myAgenteDescargo);
         this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
      }
      
      public void setOptimistLock(long myOptimistLock)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], new java.lang.Long(myOptimistLock));
         this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
      }
      
      public void setDispositivo(String myDispositivo)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], myDispositivo);
         this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * Slot 6 here, against slot 7 in CenOpePtMobileDetalleLaa, because id_buzon is absent from
       * this header.
       */
      public void setLlaveAutorizante(String myLlaveAutorizante)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], myLlaveAutorizante);
         this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
      }
      
      public void setLlaveEjecutor(String myLlaveEjecutor)  throws isf.servlets.InvalidResult {
         this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], myLlaveEjecutor);
         this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
      }
      
      /**
       * A wrapper named listLaa, the same name as in the execution section, that holds this
       * variant's repeatable Laa rows.
       */
      public static class ListLaa extends ExchangeStructure3 {
         public ListLaa() {
            this("listLaa", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected ListLaa(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions = {
               // Laa
               new Laa()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialComplexDefinition;
         
         /**
          * Appends one test row. The row type is the Laa nested here, which has 40 fields.
          */
         public void addLaa(Laa myLaa)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myLaa);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Removes the test row at the given position. Later rows move down.
          */
         public void removeLaa(int index)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * One test row with 40 fields, positions 0 to 39. It has a test block and a
          * return-to-discharge block of the same shape.
          */
         public static class Laa extends ExchangeStructure3 {
            public Laa() {
               this("laa", true, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected Laa(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Two entries carry the third true argument: id_ptcc_prueba at 0 and
               // id_acc_aislamiento at 1. The test block runs from prueba at 9 through 17, and the
               // descargo block from vuelta_descargo at 18 through 26.
               ExchangeVariable[] simpleDefinitions = {
                  // id_ptcc_prueba
                  new ExchangeVariable_Long("id_ptcc_prueba", "", true),
                  // id_acc_aislamiento
                  new ExchangeVariable_Long("id_acc_aislamiento", "", true),
                  // id_secuencial_elementos
                  new ExchangeVariable_Long("id_secuencial_elementos", ""),
                  // nombre_equipo
                  new ExchangeVariable_String("nombre_equipo", ""),
                  // kks_laa
                  new ExchangeVariable_String("kks_laa", ""),
                  // sec_prueba
                  new ExchangeVariable_Long("sec_prueba", ""),
                  // sec_desc
                  new ExchangeVariable_Long("sec_desc", ""),
                  // tipo_tarjeta
                  new ExchangeVariable_String("tipo_tarjeta", ""),
                  // numero_tarjeta
                  new ExchangeVariable_Int("numero_tarjeta", ""),
                  // prueba
                  new ExchangeVariable_String("prueba", ""),
                  // prueba_val_ab
                  new ExchangeVariable_Long("prueba_val_ab", ""),
                  // prueba_val_cr
                  new ExchangeVariable_Long("prueba_val_cr", ""),
                  // prueba_val_bl
                  new ExchangeVariable_Long("prueba_val_bl", ""),
                  // prueba_int_ab_off
                  new ExchangeVariable_Long("prueba_int_ab_off", ""),
                  // prueba_int_cr_on
                  new ExchangeVariable_Long("prueba_int_cr_on", ""),
                  // prueba_int_ex
                  new ExchangeVariable_Long("prueba_int_ex", ""),
                  // prueba_int_pat
                  new ExchangeVariable_Long("prueba_int_pat", ""),
                  // prueba_int_bl
                  new ExchangeVariable_Long("prueba_int_bl", ""),
                  // vuelta_descargo
                  new ExchangeVariable_String("vuelta_descargo", ""),
                  // desc_val_ab
                  new ExchangeVariable_Long("desc_val_ab", ""),
                  // desc_val_cr
                  new ExchangeVariable_Long("desc_val_cr", ""),
                  // desc_val_bl
                  new ExchangeVariable_Long("desc_val_bl", ""),
                  // desc_int_ab_off
                  new ExchangeVariable_Long("desc_int_ab_off", ""),
                  // desc_int_cr_on
                  new ExchangeVariable_Long("desc_int_cr_on", ""),
                  // desc_int_ex
                  new ExchangeVariable_Long("desc_int_ex", ""),
                  // desc_int_pat
                  new ExchangeVariable_Long("desc_int_pat", ""),
                  // desc_int_bl
                  new ExchangeVariable_Long("desc_int_bl", ""),
                  // num_candado
                  new ExchangeVariable_String("num_candado", ""),
                  // observaciones
                  new ExchangeVariable_String("observaciones", ""),
                  // agente_desc_prueba
                  new ExchangeVariable_String("agente_desc_prueba", ""),
                  // check_hecho_prueba
                  new ExchangeVariable_Int("check_hecho_prueba", ""),
                  // agente_desc_desc
                  new ExchangeVariable_String("agente_desc_desc", ""),
                  // check_hecho_desc
                  new ExchangeVariable_Int("check_hecho_desc", ""),
                  // sec_prueba_fecha_hecho
                  new ExchangeVariable_DateTime("sec_prueba_fecha_hecho", ""),
                  // sec_desc_fecha_hecho
                  new ExchangeVariable_DateTime("sec_desc_fecha_hecho", ""),
                  // optimist_lock
                  new ExchangeVariable_Long("optimist_lock", ""),
                  // activa_prueba
                  new ExchangeVariable_Long("activa_prueba", ""),
                  // otros_prueba
                  new ExchangeVariable_String("otros_prueba", ""),
                  // otros_desc
                  new ExchangeVariable_String("otros_desc", ""),
                  // rel_tar
                  new ExchangeVariable_Long("rel_tar", "")
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            
            /**
             * Slot 0 is a field found only in this row type. Its presence moves every shared field
             * one place later than in the execution row, so id_acc_aislamiento sits at 1 here and
             * at 0 there.
             */
            public void setIdPtccPrueba(long myIdPtccPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdPtccPrueba));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setIdAccAislamiento(long myIdAccAislamiento)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Long(myIdAccAislamiento));
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            public void setIdSecuencialElementos(long myIdSecuencialElementos)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myIdSecuencialElementos));
               this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
            }
            
            public void setNombreEquipo(String myNombreEquipo)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myNombreEquipo);
               this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
            }
            
            public void setKksLaa(String myKksLaa)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[4 + this.nInitialSimpleDefinition], myKksLaa);
               this.updateSimpleStructure(this.simpleDefinitions[4 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 5 and 6 are the test and descargo sequence Longs. They are the counterparts of
             * sec_ejec and sec_lev.
             */
            public void setSecPrueba(long mySecPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[5 + this.nInitialSimpleDefinition], new java.lang.Long(mySecPrueba));
               this.updateSimpleStructure(this.simpleDefinitions[5 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecDesc(long mySecDesc)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[6 + this.nInitialSimpleDefinition], new java.lang.Long(mySecDesc));
               this.updateSimpleStructure(this.simpleDefinitions[6 + this.nInitialSimpleDefinition]);
            }
            
            public void setTipoTarjeta(String myTipoTarjeta)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[7 + this.nInitialSimpleDefinition], myTipoTarjeta);
               this.updateSimpleStructure(this.simpleDefinitions[7 + this.nInitialSimpleDefinition]);
            }
            
            public void setNumeroTarjeta(int myNumeroTarjeta)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[8 + this.nInitialSimpleDefinition], new java.lang.Integer(myNumeroTarjeta));
               this.updateSimpleStructure(this.simpleDefinitions[8 + this.nInitialSimpleDefinition]);
            }
            
            public void setPrueba(String myPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[9 + this.nInitialSimpleDefinition], myPrueba);
               this.updateSimpleStructure(this.simpleDefinitions[9 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 10 to 12 are the valve steps (ab, cr, bl), and slots 13 to 17 the int steps
             * (ab_off, cr_on, ex, pat, bl). These names differ from the execution row's ce and pt
             * suffixes.
             */
            public void setPruebaValAb(long myPruebaValAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[10 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaValAb));
               this.updateSimpleStructure(this.simpleDefinitions[10 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaValCr(long myPruebaValCr)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[11 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaValCr));
               this.updateSimpleStructure(this.simpleDefinitions[11 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaValBl(long myPruebaValBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[12 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaValBl));
               this.updateSimpleStructure(this.simpleDefinitions[12 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 13 starts the five int steps of the test block.
             */
            public void setPruebaIntAbOff(long myPruebaIntAbOff)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[13 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaIntAbOff));
               this.updateSimpleStructure(this.simpleDefinitions[13 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaIntCrOn(long myPruebaIntCrOn)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[14 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaIntCrOn));
               this.updateSimpleStructure(this.simpleDefinitions[14 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaIntEx(long myPruebaIntEx)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[15 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaIntEx));
               this.updateSimpleStructure(this.simpleDefinitions[15 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaIntPat(long myPruebaIntPat)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[16 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaIntPat));
               this.updateSimpleStructure(this.simpleDefinitions[16 + this.nInitialSimpleDefinition]);
            }
            
            public void setPruebaIntBl(long myPruebaIntBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[17 + this.nInitialSimpleDefinition], new java.lang.Long(myPruebaIntBl));
               this.updateSimpleStructure(this.simpleDefinitions[17 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 18 opens the descargo block. Slots 19 to 26 mirror the test block's 10 to 17
             * shifted by nine.
             */
            public void setVueltaDescargo(String myVueltaDescargo)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[18 + this.nInitialSimpleDefinition], myVueltaDescargo);
               this.updateSimpleStructure(this.simpleDefinitions[18 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 19, the first valve step of the descargo block.
             */
            public void setDescValAb(long myDescValAb)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[19 + this.nInitialSimpleDefinition], new java.lang.Long(myDescValAb));
               this.updateSimpleStructure(this.simpleDefinitions[19 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescValCr(long myDescValCr)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[20 + this.nInitialSimpleDefinition], new java.lang.Long(myDescValCr));
               this.updateSimpleStructure(this.simpleDefinitions[20 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescValBl(long myDescValBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[21 + this.nInitialSimpleDefinition], new java.lang.Long(myDescValBl));
               this.updateSimpleStructure(this.simpleDefinitions[21 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescIntAbOff(long myDescIntAbOff)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[22 + this.nInitialSimpleDefinition], new java.lang.Long(myDescIntAbOff));
               this.updateSimpleStructure(this.simpleDefinitions[22 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescIntCrOn(long myDescIntCrOn)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[23 + this.nInitialSimpleDefinition], new java.lang.Long(myDescIntCrOn));
               this.updateSimpleStructure(this.simpleDefinitions[23 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescIntEx(long myDescIntEx)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[24 + this.nInitialSimpleDefinition], new java.lang.Long(myDescIntEx));
               this.updateSimpleStructure(this.simpleDefinitions[24 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescIntPat(long myDescIntPat)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[25 + this.nInitialSimpleDefinition], new java.lang.Long(myDescIntPat));
               this.updateSimpleStructure(this.simpleDefinitions[25 + this.nInitialSimpleDefinition]);
            }
            
            public void setDescIntBl(long myDescIntBl)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[26 + this.nInitialSimpleDefinition], new java.lang.Long(myDescIntBl));
               this.updateSimpleStructure(this.simpleDefinitions[26 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 27, one position later than num_candado in the execution row.
             */
            public void setNumCandado(String myNumCandado)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[27 + this.nInitialSimpleDefinition], myNumCandado);
               this.updateSimpleStructure(this.simpleDefinitions[27 + this.nInitialSimpleDefinition]);
            }
            
            public void setObservaciones(String myObservaciones)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[28 + this.nInitialSimpleDefinition], myObservaciones);
               this.updateSimpleStructure(this.simpleDefinitions[28 + this.nInitialSimpleDefinition]);
            }
            
            public void setAgenteDescPrueba(String myAgenteDescPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[29 + this.nInitialSimpleDefinition], myAgenteDescPrueba);
               this.updateSimpleStructure(this.simpleDefinitions[29 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 29 to 32 are the agent and done check pairs for the test and for the descargo,
             * each check boxed as an Integer.
             */
            public void setCheckHechoPrueba(int myCheckHechoPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[30 + this.nInitialSimpleDefinition], new java.lang.Integer(myCheckHechoPrueba));
               this.updateSimpleStructure(this.simpleDefinitions[30 + this.nInitialSimpleDefinition]);
            }
            
            public void setAgenteDescDesc(String myAgenteDescDesc)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[31 + this.nInitialSimpleDefinition], myAgenteDescDesc);
               this.updateSimpleStructure(this.simpleDefinitions[31 + this.nInitialSimpleDefinition]);
            }
            
            public void setCheckHechoDesc(int myCheckHechoDesc)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[32 + this.nInitialSimpleDefinition], new java.lang.Integer(myCheckHechoDesc));
               this.updateSimpleStructure(this.simpleDefinitions[32 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slots 33 and 34 are stored as given, with no client time zone conversion and no
             * SESSION read.
             */
            public void setSecPruebaFechaHecho(java.util.Date mySecPruebaFechaHecho)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[33 + this.nInitialSimpleDefinition], mySecPruebaFechaHecho);
               this.updateSimpleStructure(this.simpleDefinitions[33 + this.nInitialSimpleDefinition]);
            }
            
            public void setSecDescFechaHecho(java.util.Date mySecDescFechaHecho)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[34 + this.nInitialSimpleDefinition], mySecDescFechaHecho);
               this.updateSimpleStructure(this.simpleDefinitions[34 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 35, this row's optimist_lock.
             */
            public void setOptimistLock(long myOptimistLock)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[35 + this.nInitialSimpleDefinition], new java.lang.Long(myOptimistLock));
               this.updateSimpleStructure(this.simpleDefinitions[35 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 36, a field found only in this row type. It pushes otros_prueba, otros_desc and
             * rel_tar to 37, 38 and 39.
             */
            public void setActivaPrueba(long myActivaPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[36 + this.nInitialSimpleDefinition], new java.lang.Long(myActivaPrueba));
               this.updateSimpleStructure(this.simpleDefinitions[36 + this.nInitialSimpleDefinition]);
            }
            
            public void setOtrosPrueba(String myOtrosPrueba)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[37 + this.nInitialSimpleDefinition], myOtrosPrueba);
               this.updateSimpleStructure(this.simpleDefinitions[37 + this.nInitialSimpleDefinition]);
            }
            
            public void setOtrosDesc(String myOtrosDesc)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[38 + this.nInitialSimpleDefinition], myOtrosDesc);
               this.updateSimpleStructure(this.simpleDefinitions[38 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * Slot 39, the last field. A field appended after it would take offset 40.
             */
            public void setRelTar(long myRelTar)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[39 + this.nInitialSimpleDefinition], new java.lang.Long(myRelTar));
               this.updateSimpleStructure(this.simpleDefinitions[39 + this.nInitialSimpleDefinition]);
            }
            
         }
         
      }
      
   }
   
   /**
    * Section wrapping a repeatable list of EstadoFinal entries at complex position 0. It is placed
    * at root section slot 7.
    */
   class CambioEstado extends ExchangeStructure3 {
      public CambioEstado() {
         this("CambioEstado", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected CambioEstado(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // EstadoFinal
            new EstadoFinal()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one target state. Duplicate states are not filtered here, so adding the same state
       * twice produces two entries.
       */
      public void addEstadoFinal(EstadoFinal myEstadoFinal)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myEstadoFinal);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes the target state at the given position. Later entries shift down.
       */
      public void removeEstadoFinal(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One target state. The element name estado_Final and the field names idEstadoDestino and
       * desEstadoDestino are registered in mixed case, unlike the underscore names in the other
       * classes, and must be kept exactly as written.
       */
      public static class EstadoFinal extends ExchangeStructure3 {
         public EstadoFinal() {
            this("estado_Final", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected EstadoFinal(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // idEstadoDestino
               new ExchangeVariable_Long("idEstadoDestino", ""),
               // desEstadoDestino
               new ExchangeVariable_String("desEstadoDestino", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         /**
          * Slot 0, the destination state id as a Long. Its text goes separately into slot 1.
          */
         public void setIdEstadoDestino(long myIdEstadoDestino)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdEstadoDestino));
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setDesEstadoDestino(String myDesEstadoDestino)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesEstadoDestino);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
   /**
    * Wrapper named list_ots that holds repeatable Ot entries at complex position 0. It is placed
    * at root section slot 8.
    */
   class ListOts extends ExchangeStructure3 {
      public ListOts() {
         this("list_ots", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected ListOts(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // Ot
            new Ot()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one work order entry, which can carry its own single Agrupacion.
       */
      public void addOt(Ot myOt)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myOt);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes the work order at the given position. Later entries shift down.
       */
      public void removeOt(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One work order: three scalars (id_ot, desc, num_ot) and one non-repeatable Agrupacion
       * child. Because it has both kinds of definition, it keeps two base indexes.
       */
      public static class Ot extends ExchangeStructure3 {
         public Ot() {
            this("ot", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected Ot(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // id_ot
               new ExchangeVariable_Long("id_ot", ""),
               // desc
               new ExchangeVariable_String("desc", ""),
               // num_ot
               new ExchangeVariable_Long("num_ot", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions = {
               // Agrupacion
               new Agrupacion()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         private int nInitialComplexDefinition;
         
         /**
          * Complex slot 0. It places a single agrupacion. A second call goes through
          * writeOnlyInstance again, not addInstance, so it does not add a second group.
          */
         public void setAgrupacion(Agrupacion myAgrupacion)  throws isf.servlets.InvalidResult {
            this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).writeOnlyInstance(myAgrupacion);
            this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
         }
         
         /**
          * Slot 0 holds id_ot and slot 2 holds num_ot. Both are Longs set by separate calls.
          */
         public void setIdOt(long myIdOt)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdOt));
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setDesc(String myDesc)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesc);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
         public void setNumOt(long myNumOt)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myNumOt));
            this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * A single group inside a work order: an id and a description plus a repeatable list of
          * ElemAgrup entries. This is the third level of nesting under list_ots.
          */
         public static class Agrupacion extends ExchangeStructure3 {
            public Agrupacion() {
               this("agrupacion", false, false);
               this.writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
            protected Agrupacion(String strName, boolean bRepeatable, boolean bMandatory) {
               super(strName, bRepeatable, bMandatory);
               // Scalars at positions 0 and 1, then ElemAgrup at complex position 0.
               ExchangeVariable[] simpleDefinitions = {
                  // id_agrup
                  new ExchangeVariable_Long("id_agrup", ""),
                  // des_agrup
                  new ExchangeVariable_String("des_agrup", "")
               };
               this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
               ExchangeStructure[] complexDefinitions = {
                  // ElemAgrup
                  new ElemAgrup()
               };
               this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
            }
            
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;
            
            /**
             * Appends one element to this group's list. The elements belong to this group only,
             * not to the work order as a whole.
             */
            public void addElemAgrup(ElemAgrup myElemAgrup)  throws isf.servlets.InvalidResult {
               this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myElemAgrup);
               this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
            }
            
            /**
             * Removes the element at the given position. Later elements shift down.
             */
            public void removeElemAgrup(int index)  throws isf.servlets.InvalidResult {
               this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
               this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
            }
            
            public void setIdAgrup(long myIdAgrup)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdAgrup));
               this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
            }
            
            public void setDesAgrup(String myDesAgrup)  throws isf.servlets.InvalidResult {
               this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesAgrup);
               this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
            }
            
            /**
             * One grouped element, registered as repeatable. id_sec_elem at 0 is the only entry
             * with the third true argument.
             */
            public static class ElemAgrup extends ExchangeStructure3 {
               public ElemAgrup() {
                  this("elem_agrup", true, false);
                  this.writeArranger(new StructureArrangerNudeImpl2(this));
               }
               
               protected ElemAgrup(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bRepeatable, bMandatory);
                  ExchangeVariable[] simpleDefinitions = {
                     // id_sec_elem
                     new ExchangeVariable_Long("id_sec_elem", "", true),
                     // seleccionado
                     new ExchangeVariable_Long("seleccionado", ""),
                     // nom_funcional
                     new ExchangeVariable_String("nom_funcional", ""),
                     // item_f
                     new ExchangeVariable_String("item_f", "")
                  };
                  this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
               }
               
               private int nInitialSimpleDefinition;
               
               public void setIdSecElem(long myIdSecElem)  throws isf.servlets.InvalidResult {
                  this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myIdSecElem));
                  this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
               }
               
               /**
                * Slot 1 is a Long, like the seleccionado field of InstrSeg, and the setter stores
                * any value. It is followed by two Strings at 2 and 3.
                */
               public void setSeleccionado(long mySeleccionado)  throws isf.servlets.InvalidResult {
                  this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], new java.lang.Long(mySeleccionado));
                  this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
               }
               
               public void setNomFuncional(String myNomFuncional)  throws isf.servlets.InvalidResult {
                  this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], myNomFuncional);
                  this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
               }
               
               public void setItemF(String myItemF)  throws isf.servlets.InvalidResult {
                  this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myItemF);
                  this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
               }
               
            }
            
         }
         
      }
      
   }
   
   /**
    * Wrapper named lista_tipo_accion that holds repeatable TipoAccion entries. It is placed at
    * root section slot 9.
    */
   class ListaTipoAccion extends ExchangeStructure3 {
      public ListaTipoAccion() {
         this("lista_tipo_accion", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected ListaTipoAccion(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // TipoAccion
            new TipoAccion()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one code and description pair.
       */
      public void addTipoAccion(TipoAccion myTipoAccion)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myTipoAccion);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      public void removeTipoAccion(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One action type with two String fields: cod_tipo at 0 and des_tipo at 1.
       */
      public static class TipoAccion extends ExchangeStructure3 {
         public TipoAccion() {
            this("tipo_accion", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected TipoAccion(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // cod_tipo
               new ExchangeVariable_String("cod_tipo", ""),
               // des_tipo
               new ExchangeVariable_String("des_tipo", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         /**
          * Slot 0, the code, stored as passed.
          */
         public void setCodTipo(String myCodTipo)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myCodTipo);
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setDesTipo(String myDesTipo)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDesTipo);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
   /**
    * Wrapper named lista_agente_descargo that holds repeatable AgenteDescargo entries. It is
    * placed at root section slot 10.
    */
   class ListaAgenteDescargo extends ExchangeStructure3 {
      public ListaAgenteDescargo() {
         this("lista_agente_descargo", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected ListaAgenteDescargo(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // AgenteDescargo
            new AgenteDescargo()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one user entry.
       */
      public void addAgenteDescargo(AgenteDescargo myAgenteDescargo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myAgenteDescargo);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      public void removeAgenteDescargo(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One user entry with a Long id at 0 and a String name at 1. Both carry the third true
       * argument.
       */
      public static class AgenteDescargo extends ExchangeStructure3 {
         public AgenteDescargo() {
            this("agente_descargo", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected AgenteDescargo(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // user_id
               new ExchangeVariable_Long("user_id", "", true),
               // user_name
               new ExchangeVariable_String("user_name", "", true)
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         /**
          * Slot 0, boxed as a Long to match ExchangeVariable_Long.
          */
         public void setUserId(long myUserId)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myUserId));
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setUserName(String myUserName)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myUserName);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
   /**
    * A section holding two independent repeatable lists: acc_sec_ejec at complex position 0 and
    * acc_sec_lev at position 1. It is placed at root section slot 11.
    */
   class ListaAccionesSecuencias extends ExchangeStructure3 {
      public ListaAccionesSecuencias() {
         this("lista_acciones_secuencias", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected ListaAccionesSecuencias(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         // The order of this array fixes which offset each add and remove pair uses. Swapping the
         // entries would send execution steps into the lifting slot.
         ExchangeStructure[] complexDefinitions = {
            // AccSecEjec
            new AccSecEjec(),
            // AccSecLev
            new AccSecLev()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Uses complex offset 0. Adding here leaves the lifting list at offset 1 unchanged.
       */
      public void addAccSecEjec(AccSecEjec myAccSecEjec)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myAccSecEjec);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes from the execution list only. An index here counts execution entries alone.
       */
      public void removeAccSecEjec(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Uses complex offset 1. Its index space is separate from the execution list's.
       */
      public void addAccSecLev(AccSecLev myAccSecLev)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(1 + this.nInitialComplexDefinition).addInstance(myAccSecLev);
         this.updateComplexStructure(this.complexDefinitions[1 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes from the lifting list only. Positions in the execution list are not affected.
       */
      public void removeAccSecLev(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(1 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[1 + this.nInitialComplexDefinition]);
      }
      
      /**
       * One execution step with four fields: codigo, descripcion, orden as a Long, and des_larga.
       * The layout is identical to AccSecLev, and only the element name differs.
       */
      public static class AccSecEjec extends ExchangeStructure3 {
         public AccSecEjec() {
            this("acc_sec_ejec", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected AccSecEjec(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // codigo
               new ExchangeVariable_String("codigo", ""),
               // descripcion
               new ExchangeVariable_String("descripcion", ""),
               // orden
               new ExchangeVariable_Long("orden", ""),
               // des_larga
               new ExchangeVariable_String("des_larga", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         public void setCodigo(String myCodigo)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myCodigo);
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setDescripcion(String myDescripcion)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDescripcion);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * Slot 2, a Long stored as data. The entry's position in the list still comes from the
          * order of the add calls.
          */
         public void setOrden(long myOrden)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myOrden));
            this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
         }
         
         public void setDesLarga(String myDesLarga)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myDesLarga);
            this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
         }
         
      }
      
      /**
       * One lifting step with the same four-field layout and offsets as AccSecEjec, registered
       * under the name acc_sec_lev.
       */
      public static class AccSecLev extends ExchangeStructure3 {
         public AccSecLev() {
            this("acc_sec_lev", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected AccSecLev(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // codigo
               new ExchangeVariable_String("codigo", ""),
               // descripcion
               new ExchangeVariable_String("descripcion", ""),
               // orden
               new ExchangeVariable_Long("orden", ""),
               // des_larga
               new ExchangeVariable_String("des_larga", "")
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         public void setCodigo(String myCodigo)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], myCodigo);
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setDescripcion(String myDescripcion)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myDescripcion);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
         /**
          * Slot 2, matching the offset of AccSecEjec.setOrden.
          */
         public void setOrden(long myOrden)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[2 + this.nInitialSimpleDefinition], new java.lang.Long(myOrden));
            this.updateSimpleStructure(this.simpleDefinitions[2 + this.nInitialSimpleDefinition]);
         }
         
         public void setDesLarga(String myDesLarga)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[3 + this.nInitialSimpleDefinition], myDesLarga);
            this.updateSimpleStructure(this.simpleDefinitions[3 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
   /**
    * Top-level wrapper named ListaCondicionesEquipo that holds repeatable two-field condition
    * rows. It is placed at root section slot 12, and it is distinct from the listCondicionesEquipo
    * nested in the equipment condition section.
    */
   class ListaCondicionesEquipo extends ExchangeStructure3 {
      public ListaCondicionesEquipo() {
         this("ListaCondicionesEquipo", false, false);
         this.writeArranger(new StructureArrangerNudeImpl2(this));
      }
      
      protected ListaCondicionesEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions = {
            // CondicionesEquipo
            new CondicionesEquipo()
         };
         this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
      }
      
      private int nInitialComplexDefinition;
      
      /**
       * Appends one condition row of this class's own two-field type.
       */
      public void addCondicionesEquipo(CondicionesEquipo myCondicionesEquipo)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).addInstance(myCondicionesEquipo);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * Removes the condition row at the given position. Later rows shift down.
       */
      public void removeCondicionesEquipo(int index)  throws isf.servlets.InvalidResult {
         this.readFinalStructureForWrite(0 + this.nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(this.complexDefinitions[0 + this.nInitialComplexDefinition]);
      }
      
      /**
       * A condition row with only cod_condicion and nombre_condicion. It has no ind_condicion
       * slot, so code that fills the nested variant's setIndCondicion has no counterpart here.
       */
      public static class CondicionesEquipo extends ExchangeStructure3 {
         public CondicionesEquipo() {
            this("condicionesEquipo", true, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
         }
         
         protected CondicionesEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions = {
               // cod_condicion
               new ExchangeVariable_Long("cod_condicion", "", true),
               // nombre_condicion
               new ExchangeVariable_String("nombre_condicion", "", true)
            };
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
         }
         
         private int nInitialSimpleDefinition;
         
         /**
          * Slot 0, boxed as a Long. The name at slot 1 is set separately.
          */
         public void setCodCondicion(long myCodCondicion)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[0 + this.nInitialSimpleDefinition], new java.lang.Long(myCodCondicion));
            this.updateSimpleStructure(this.simpleDefinitions[0 + this.nInitialSimpleDefinition]);
         }
         
         public void setNombreCondicion(String myNombreCondicion)  throws isf.servlets.InvalidResult {
            this.writeFieldValueObj(this.simpleDefinitions[1 + this.nInitialSimpleDefinition], myNombreCondicion);
            this.updateSimpleStructure(this.simpleDefinitions[1 + this.nInitialSimpleDefinition]);
         }
         
      }
      
   }
   
}
