/*
 * Builds a nested exchange-structure tree for a result named CenOpeRelaFiltro and fills it through
 * typed setters. __CenOpeRelaFiltro__ registers two child definitions, ListaSal and ListaEvact.
 * Each of those registers one repeatable row type: Datos with 71 scalar fields, and Evact with 6.
 * Every constructor appends its definitions to inherited storage and keeps the returned base
 * index. Every setter or add/remove method then addresses its slot as that base plus a fixed
 * offset and afterwards calls the matching update method. The public no-argument constructors are
 * the entry points, since only they install the StructureArrangerNudeImpl2 arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result contract for this filter: callers supply the two lists through the setters below, and
 * each setter may reject its input with InvalidResult. The nested static classes define the
 * structures those setters take.
 */
public interface ICenOpeRelaFiltroResult extends Result,IValidable {


  /**
   * Accepts the ListaSal list, whose rows are Datos entries; InvalidResult is the declared way to
   * refuse it.
   */
  public void setListaSal(ListaSal myListaSal) throws InvalidResult;
  /**
   * Same contract as setListaSal, for the ListaEvact list of Evact rows.
   */
  public void setListaEvact(ListaEvact myListaEvact) throws InvalidResult;


  /**
   * Root structure named CenOpeRelaFiltro. Its two complex children occupy consecutive slots
   * starting at nInitialComplexDefinition: ListaSal at offset 0 and ListaEvact at offset 1,
   * matching the order they are placed in the local array.
   */
  static class __CenOpeRelaFiltro__ extends ExchangeStructure3 {

    /**
     * Base index returned by appendComplexDefinitions. Every child access adds a fixed offset to
     * it, so it has to be set before any setter runs, and the constructor does that.
     */
    private int nInitialComplexDefinition;

    /**
     * One Session per instance of this class. writeSession replaces it for the caller only.
     */
    Session SESSION = new Session() {

      // Overrides Session's initialValue hook so that it yields a fresh Session; Session itself
      // decides when the hook is invoked.
      protected Session initialValue() {
        return new Session();
      }

    };

    /**
     * Shared by the public constructor and any subclass. It registers the child definitions but
     * installs no arranger, so code that calls this constructor directly has to call writeArranger
     * itself.
     */
    protected __CenOpeRelaFiltro__(String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);

      // *** the complex structure definitions
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[2];
      // The local complexDefinitions shadows the inherited array of the same name. The setters
      // below index the inherited one, so the order here (ListaSal first, ListaEvact second) fixes
      // their offsets at 0 and 1.
      complexDefinitions[0] = new ListaSal();
      complexDefinitions[1] = new ListaEvact();
      // *** the complex structure definitions

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeRelaFiltro__() {
      // Uses a fixed name with both flags false, which by parameter order means not repeatable and
      // not mandatory. The arranger is installed only afterwards, once the delegated constructor
      // has already appended the definitions.
      this("CenOpeRelaFiltro",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Replaces this instance's SESSION. This changes what readSession returns for this instance
     * only.
     */
    void writeSession(Session session) {
      SESSION = session;
    }

    /**
     * Returns this instance's value.
     */
    Session readSession() {
      // Yields whatever writeSession stored last, or the anonymous Session built with the instance
      // if it was never replaced; if null was written, null is returned.
      return SESSION;
    }


    /**
     * Stores myListaSal as the instance of the slot at offset 0, then reports the change on the
     * inherited definition at that same index.
     */
    public void setListaSal(ListaSal myListaSal) throws InvalidResult {
      // ListaSal is built with bRepeatable false. Its slot is written through writeOnlyInstance
      // rather than the addInstance that the list classes use for their row types.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListaSal);
      // The index passed here must equal the one read above; if they diverged, one slot would be
      // written and another reported as changed. If writeOnlyInstance throws, this line is not
      // reached.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Same two steps as setListaSal, at offset 1; swapping the offsets would store ListaEvact in
     * the ListaSal slot.
     */
    public void setListaEvact(ListaEvact myListaEvact) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListaEvact);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
    }
  }


  /**
   * List container named lista_sal with one child definition, the repeatable Datos row; rows are
   * appended, or removed by position.
   */
  static class ListaSal extends ExchangeStructure3 {

    /**
     * Base index of the Datos definition in the inherited complexDefinitions, fixed once in the
     * constructor.
     */
    private int nInitialComplexDefinition;

    protected ListaSal(String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);

      // *** the complex structure definitions
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
      // This is the only definition, so every access below uses offset 0. A second row type
      // appended after it would take offset 1 and leave Datos at 0.
      complexDefinitions[0] = new Datos();
      // *** the complex structure definitions

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListaSal() {
      // Passes bRepeatable false and bMandatory false; repetition is set on Datos instead, whose
      // own constructor passes true.
      this("lista_sal",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    /**
     * Appends one Datos row through addInstance, then reports the change on the Datos definition.
     * Passing the same object twice hands it to addInstance twice, so whatever addInstance does
     * with a repeated object applies.
     */
    public void addDatos(Datos myDatos) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myDatos);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * nIndex is a position among the rows added through addDatos. Range checking, if any, happens
     * in removeInstance, and the update step runs only if that call returns without throwing.
     */
    public void removeDatos(int nIndex) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Row type of lista_sal holding 71 scalar values: 18 stored as Long and the rest as String.
     * Each setter writes one field at a fixed offset from nInitialField and then calls updateField
     * on it.
     */
    static public class Datos extends ExchangeStructure3 {

      /**
       * Base index returned by appendFields; entry k of the constructor's array is reached as
       * fields[nInitialField + k] in the inherited array.
       */
      private int nInitialField;

      /**
       * Registers the 71 field definitions but installs no arranger; only the public constructor
       * does that.
       */
      protected Datos(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);

        // This local array shadows the inherited fields. Its entries are in ascending name order,
        // and each entry's index is the offset hard-coded in its setter. Inserting an entry shifts
        // every later index, so every setter after it would need renumbering to keep writing the
        // right name.
        ExchangeVariable[] fields = new ExchangeVariable[71];
        fields[0/*0*/] = new ExchangeVariable_String("activo","");
        fields[1/*1*/] = new ExchangeVariable_String("cod_equipo_afectado","");
        fields[2/*2*/] = new ExchangeVariable_String("cod_func_eq_afectado","");
        fields[3/*3*/] = new ExchangeVariable_String("cod_instalacion","");
        fields[4/*4*/] = new ExchangeVariable_String("cod_odc","");
        fields[5/*5*/] = new ExchangeVariable_String("cod_rela_tipo_origen","");
        fields[6/*6*/] = new ExchangeVariable_String("cod_tipo_apunte","");
        fields[7/*7*/] = new ExchangeVariable_String("cod_tipo_ev_act","");
        fields[8/*8*/] = new ExchangeVariable_String("cod_tipo_generacion","");
        fields[9/*9*/] = new ExchangeVariable_String("cod_usuario","");
        fields[10/*10*/] = new ExchangeVariable_String("color","");
        // First Long entry. Each setter's parameter type mirrors the ExchangeVariable subclass
        // chosen for its entry here: Long for ExchangeVariable_Long, String for
        // ExchangeVariable_String.
        fields[11/*11*/] = new ExchangeVariable_Long("config","");
        fields[12/*12*/] = new ExchangeVariable_Long("create_user","");
        fields[13/*13*/] = new ExchangeVariable_String("des_apunte","");
        fields[14/*14*/] = new ExchangeVariable_String("des_apunte_estado","");
        fields[15/*15*/] = new ExchangeVariable_String("des_descrip","");
        fields[16/*16*/] = new ExchangeVariable_String("des_descrip_tooltip","");
        fields[17/*17*/] = new ExchangeVariable_String("des_equipo_afectado","");
        fields[18/*18*/] = new ExchangeVariable_String("des_instalacion","");
        fields[19/*19*/] = new ExchangeVariable_String("des_odc","");
        fields[20/*20*/] = new ExchangeVariable_String("des_padre_afectado","");
        fields[21/*21*/] = new ExchangeVariable_String("des_tipo_apunte","");
        fields[22/*22*/] = new ExchangeVariable_String("descripcion","");
        fields[23/*23*/] = new ExchangeVariable_Long("doc","");
        fields[24/*24*/] = new ExchangeVariable_String("equipo_corto","");
        fields[25/*25*/] = new ExchangeVariable_String("estado_ot","");
        fields[26/*26*/] = new ExchangeVariable_Long("evid","");
        fields[27/*27*/] = new ExchangeVariable_String("fact","");
        fields[28/*28*/] = new ExchangeVariable_String("fec_fin_prevista","");
        fields[29/*29*/] = new ExchangeVariable_String("fec_hor_act","");
        fields[30/*30*/] = new ExchangeVariable_String("fec_hor_apunte","");
        fields[31/*31*/] = new ExchangeVariable_String("fec_hor_fin","");
        fields[32/*32*/] = new ExchangeVariable_String("fec_hor_ini","");
        fields[33/*33*/] = new ExchangeVariable_String("fecha_validacion","");
        fields[34/*34*/] = new ExchangeVariable_Long("flag_enviado","");
        fields[35/*35*/] = new ExchangeVariable_Long("flg_enable_envio_1","");
        fields[36/*36*/] = new ExchangeVariable_Long("flg_enable_envio_2","");
        fields[37/*37*/] = new ExchangeVariable_Long("flg_envio_correo","");
        fields[38/*38*/] = new ExchangeVariable_Long("flg_envio_sms","");
        fields[39/*39*/] = new ExchangeVariable_String("grupo_sms","");
        fields[40/*40*/] = new ExchangeVariable_String("id_apunte_aux","");
        fields[41/*41*/] = new ExchangeVariable_Long("id_apunte_estado","");
        fields[42/*42*/] = new ExchangeVariable_String("id_ev_act_ref","");
        fields[43/*43*/] = new ExchangeVariable_String("id_indinst","");
        fields[44/*44*/] = new ExchangeVariable_Long("id_ot","");
        fields[45/*45*/] = new ExchangeVariable_String("id_rela_apuntes","");
        fields[46/*46*/] = new ExchangeVariable_Long("id_rela_dg","");
        fields[47/*47*/] = new ExchangeVariable_Long("id_rela_em","");
        fields[48/*48*/] = new ExchangeVariable_String("id_rela_estados","");
        fields[49/*49*/] = new ExchangeVariable_String("id_rela_ev_act","");
        fields[50/*50*/] = new ExchangeVariable_Long("id_user_validacion","");
        fields[51/*51*/] = new ExchangeVariable_String("ind_anomalia","");
        fields[52/*52*/] = new ExchangeVariable_Long("ind_bloqueo","");
        fields[53/*53*/] = new ExchangeVariable_String("ind_comentarios","");
        fields[54/*54*/] = new ExchangeVariable_String("ind_corregido","");
        fields[55/*55*/] = new ExchangeVariable_String("ind_email","");
        fields[56/*56*/] = new ExchangeVariable_String("ind_incidencia","");
        fields[57/*57*/] = new ExchangeVariable_String("ind_inge","");
        fields[58/*58*/] = new ExchangeVariable_String("ind_inin","");
        fields[59/*59*/] = new ExchangeVariable_Long("ind_leido","");
        fields[60/*60*/] = new ExchangeVariable_String("ind_relevante","");
        fields[61/*61*/] = new ExchangeVariable_Long("ind_reten","");
        fields[62/*62*/] = new ExchangeVariable_String("ind_sms","");
        fields[63/*63*/] = new ExchangeVariable_Long("num_ot","");
        fields[64/*64*/] = new ExchangeVariable_String("optimist_lock","");
        fields[65/*65*/] = new ExchangeVariable_String("padre_afec_corto","");
        fields[66/*66*/] = new ExchangeVariable_String("tipologia","");
        fields[67/*67*/] = new ExchangeVariable_String("ug","");
        fields[68/*68*/] = new ExchangeVariable_String("unidad_oferta_eq_afect","");
        fields[69/*69*/] = new ExchangeVariable_String("unidad_oferta_instalac","");
        // Last entry, at index 70, written by setUsuarioValidacion. The array length of 71 must
        // stay one more than the highest index, or this assignment throws
        // ArrayIndexOutOfBoundsException.
        fields[70/*70*/] = new ExchangeVariable_String("usuario_validacion","");

        // Stores the base returned by appendFields. The local array goes out of scope after this,
        // and the setters reach the fields only through the inherited array, at base plus offset.
        nInitialField = appendFields(fields);
      }

      public Datos() {
        // Named Datos with bRepeatable true and bMandatory false, by parameter order.
        this("Datos",true,false);
        // The arranger receives this instance only after all 71 fields have been appended by the
        // delegated constructor.
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      /**
       * Pattern shared by every setter below: writeFieldValueObj stores the value in the field at
       * nInitialField plus the entry's offset, then updateField is called on that same field. If
       * the write throws InvalidResult, the update is skipped.
       */
      public void setActivo(
          String myActivo
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0],myActivo);
        updateField(fields[nInitialField + 0]);
      }

      public void setCodEquipoAfectado(
          String myCodEquipoAfectado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1],myCodEquipoAfectado);
        updateField(fields[nInitialField + 1]);
      }

      public void setCodFuncEqAfectado(
          String myCodFuncEqAfectado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2],myCodFuncEqAfectado);
        updateField(fields[nInitialField + 2]);
      }

      public void setCodInstalacion(
          String myCodInstalacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3],myCodInstalacion);
        updateField(fields[nInitialField + 3]);
      }

      public void setCodOdc(
          String myCodOdc
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4],myCodOdc);
        updateField(fields[nInitialField + 4]);
      }

      public void setCodRelaTipoOrigen(
          String myCodRelaTipoOrigen
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 5],myCodRelaTipoOrigen);
        updateField(fields[nInitialField + 5]);
      }

      public void setCodTipoApunte(
          String myCodTipoApunte
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 6],myCodTipoApunte);
        updateField(fields[nInitialField + 6]);
      }

      public void setCodTipoEvAct(
          String myCodTipoEvAct
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 7],myCodTipoEvAct);
        updateField(fields[nInitialField + 7]);
      }

      public void setCodTipoGeneracion(
          String myCodTipoGeneracion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 8],myCodTipoGeneracion);
        updateField(fields[nInitialField + 8]);
      }

      public void setCodUsuario(
          String myCodUsuario
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 9],myCodUsuario);
        updateField(fields[nInitialField + 9]);
      }

      public void setColor(
          String myColor
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 10],myColor);
        updateField(fields[nInitialField + 10]);
      }

      /**
       * Long entry at offset 11 (config). A null argument is passed straight to
       * writeFieldValueObj, since no unboxing happens in this method.
       */
      public void setConfig(
          Long myConfig
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 11],myConfig);
        updateField(fields[nInitialField + 11]);
      }

      public void setCreateUser(
          Long myCreateUser
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 12],myCreateUser);
        updateField(fields[nInitialField + 12]);
      }

      public void setDesApunte(
          String myDesApunte
      )
          throws InvalidResult {
        // Offset 13 matches des_apunte in the constructor. For example, if appendFields had
        // returned 5, this would write fields[18].
        writeFieldValueObj(fields[nInitialField + 13],myDesApunte);
        updateField(fields[nInitialField + 13]);
      }

      public void setDesApunteEstado(
          String myDesApunteEstado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 14],myDesApunteEstado);
        updateField(fields[nInitialField + 14]);
      }

      public void setDesDescrip(
          String myDesDescrip
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 15],myDesDescrip);
        updateField(fields[nInitialField + 15]);
      }

      public void setDesDescripTooltip(
          String myDesDescripTooltip
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 16],myDesDescripTooltip);
        updateField(fields[nInitialField + 16]);
      }

      public void setDesEquipoAfectado(
          String myDesEquipoAfectado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 17],myDesEquipoAfectado);
        updateField(fields[nInitialField + 17]);
      }

      public void setDesInstalacion(
          String myDesInstalacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 18],myDesInstalacion);
        updateField(fields[nInitialField + 18]);
      }

      public void setDesOdc(
          String myDesOdc
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 19],myDesOdc);
        updateField(fields[nInitialField + 19]);
      }

      public void setDesPadreAfectado(
          String myDesPadreAfectado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 20],myDesPadreAfectado);
        updateField(fields[nInitialField + 20]);
      }

      public void setDesTipoApunte(
          String myDesTipoApunte
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 21],myDesTipoApunte);
        updateField(fields[nInitialField + 21]);
      }

      public void setDescripcion(
          String myDescripcion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 22],myDescripcion);
        updateField(fields[nInitialField + 22]);
      }

      public void setDoc(
          Long myDoc
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 23],myDoc);
        updateField(fields[nInitialField + 23]);
      }

      public void setEquipoCorto(
          String myEquipoCorto
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 24],myEquipoCorto);
        updateField(fields[nInitialField + 24]);
      }

      public void setEstadoOt(
          String myEstadoOt
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 25],myEstadoOt);
        updateField(fields[nInitialField + 25]);
      }

      public void setEvid(
          Long myEvid
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 26],myEvid);
        updateField(fields[nInitialField + 26]);
      }

      public void setFact(
          String myFact
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 27],myFact);
        updateField(fields[nInitialField + 27]);
      }

      public void setFecFinPrevista(
          String myFecFinPrevista
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 28],myFecFinPrevista);
        updateField(fields[nInitialField + 28]);
      }

      public void setFecHorAct(
          String myFecHorAct
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 29],myFecHorAct);
        updateField(fields[nInitialField + 29]);
      }

      public void setFecHorApunte(
          String myFecHorApunte
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 30],myFecHorApunte);
        updateField(fields[nInitialField + 30]);
      }

      public void setFecHorFin(
          String myFecHorFin
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 31],myFecHorFin);
        updateField(fields[nInitialField + 31]);
      }

      public void setFecHorIni(
          String myFecHorIni
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 32],myFecHorIni);
        updateField(fields[nInitialField + 32]);
      }

      public void setFechaValidacion(
          String myFechaValidacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 33],myFechaValidacion);
        updateField(fields[nInitialField + 33]);
      }

      /**
       * Offsets 34 through 38 are five consecutive Long entries, so each of these five setters
       * takes a Long.
       */
      public void setFlagEnviado(
          Long myFlagEnviado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 34],myFlagEnviado);
        updateField(fields[nInitialField + 34]);
      }

      public void setFlgEnableEnvio1(
          Long myFlgEnableEnvio1
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 35],myFlgEnableEnvio1);
        updateField(fields[nInitialField + 35]);
      }

      public void setFlgEnableEnvio2(
          Long myFlgEnableEnvio2
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 36],myFlgEnableEnvio2);
        updateField(fields[nInitialField + 36]);
      }

      public void setFlgEnvioCorreo(
          Long myFlgEnvioCorreo
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 37],myFlgEnvioCorreo);
        updateField(fields[nInitialField + 37]);
      }

      public void setFlgEnvioSms(
          Long myFlgEnvioSms
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 38],myFlgEnvioSms);
        updateField(fields[nInitialField + 38]);
      }

      public void setGrupoSms(
          String myGrupoSms
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 39],myGrupoSms);
        updateField(fields[nInitialField + 39]);
      }

      public void setIdApunteAux(
          String myIdApunteAux
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 40],myIdApunteAux);
        updateField(fields[nInitialField + 40]);
      }

      public void setIdApunteEstado(
          Long myIdApunteEstado
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 41],myIdApunteEstado);
        updateField(fields[nInitialField + 41]);
      }

      public void setIdEvActRef(
          String myIdEvActRef
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 42],myIdEvActRef);
        updateField(fields[nInitialField + 42]);
      }

      public void setIdIndinst(
          String myIdIndinst
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 43],myIdIndinst);
        updateField(fields[nInitialField + 43]);
      }

      public void setIdOt(
          Long myIdOt
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 44],myIdOt);
        updateField(fields[nInitialField + 44]);
      }

      /**
       * Types change across offsets 45 to 49: 45 is String, 46 and 47 are Long, and 48 and 49 are
       * String. Each setter's parameter type is therefore tied to its offset.
       */
      public void setIdRelaApuntes(
          String myIdRelaApuntes
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 45],myIdRelaApuntes);
        updateField(fields[nInitialField + 45]);
      }

      public void setIdRelaDg(
          Long myIdRelaDg
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 46],myIdRelaDg);
        updateField(fields[nInitialField + 46]);
      }

      public void setIdRelaEm(
          Long myIdRelaEm
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 47],myIdRelaEm);
        updateField(fields[nInitialField + 47]);
      }

      public void setIdRelaEstados(
          String myIdRelaEstados
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 48],myIdRelaEstados);
        updateField(fields[nInitialField + 48]);
      }

      public void setIdRelaEvAct(
          String myIdRelaEvAct
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 49],myIdRelaEvAct);
        updateField(fields[nInitialField + 49]);
      }

      public void setIdUserValidacion(
          Long myIdUserValidacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 50],myIdUserValidacion);
        updateField(fields[nInitialField + 50]);
      }

      public void setIndAnomalia(
          String myIndAnomalia
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 51],myIndAnomalia);
        updateField(fields[nInitialField + 51]);
      }

      public void setIndBloqueo(
          Long myIndBloqueo
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 52],myIndBloqueo);
        updateField(fields[nInitialField + 52]);
      }

      public void setIndComentarios(
          String myIndComentarios
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 53],myIndComentarios);
        updateField(fields[nInitialField + 53]);
      }

      public void setIndCorregido(
          String myIndCorregido
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 54],myIndCorregido);
        updateField(fields[nInitialField + 54]);
      }

      public void setIndEmail(
          String myIndEmail
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 55],myIndEmail);
        updateField(fields[nInitialField + 55]);
      }

      public void setIndIncidencia(
          String myIndIncidencia
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 56],myIndIncidencia);
        updateField(fields[nInitialField + 56]);
      }

      public void setIndInge(
          String myIndInge
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 57],myIndInge);
        updateField(fields[nInitialField + 57]);
      }

      public void setIndInin(
          String myIndInin
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 58],myIndInin);
        updateField(fields[nInitialField + 58]);
      }

      public void setIndLeido(
          Long myIndLeido
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 59],myIndLeido);
        updateField(fields[nInitialField + 59]);
      }

      public void setIndRelevante(
          String myIndRelevante
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 60],myIndRelevante);
        updateField(fields[nInitialField + 60]);
      }

      public void setIndReten(
          Long myIndReten
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 61],myIndReten);
        updateField(fields[nInitialField + 61]);
      }

      public void setIndSms(
          String myIndSms
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 62],myIndSms);
        updateField(fields[nInitialField + 62]);
      }

      public void setNumOt(
          Long myNumOt
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 63],myNumOt);
        updateField(fields[nInitialField + 63]);
      }

      public void setOptimistLock(
          String myOptimistLock
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 64],myOptimistLock);
        updateField(fields[nInitialField + 64]);
      }

      public void setPadreAfecCorto(
          String myPadreAfecCorto
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 65],myPadreAfecCorto);
        updateField(fields[nInitialField + 65]);
      }

      public void setTipologia(
          String myTipologia
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 66],myTipologia);
        updateField(fields[nInitialField + 66]);
      }

      public void setUg(
          String myUg
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 67],myUg);
        updateField(fields[nInitialField + 67]);
      }

      public void setUnidadOfertaEqAfect(
          String myUnidadOfertaEqAfect
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 68],myUnidadOfertaEqAfect);
        updateField(fields[nInitialField + 68]);
      }

      public void setUnidadOfertaInstalac(
          String myUnidadOfertaInstalac
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 69],myUnidadOfertaInstalac);
        updateField(fields[nInitialField + 69]);
      }

      public void setUsuarioValidacion(
          String myUsuarioValidacion
      )
          throws InvalidResult {
        // Highest offset, 70, equal to the array length minus one; Datos has no slot past it
        // unless the array is enlarged.
        writeFieldValueObj(fields[nInitialField + 70],myUsuarioValidacion);
        updateField(fields[nInitialField + 70]);
      }

    }

  }


  /**
   * List container named lista_evact, built like ListaSal but with the repeatable Evact row as its
   * single child definition.
   */
  static class ListaEvact extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected ListaEvact(String strName,boolean bRepeatable,boolean bMandatory) {
      super(strName,bRepeatable,bMandatory);

      // *** the complex structure definitions
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
      // This is the only definition, so addEvact and removeEvact both use offset 0.
      complexDefinitions[0] = new Evact();
      // *** the complex structure definitions

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListaEvact() {
      // Not repeatable and not mandatory; the public constructor is the only one here that
      // installs the arranger.
      this("lista_evact",false,false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    /**
     * Appends one Evact row, then reports the change on the Evact definition at the same index.
     */
    public void addEvact(Evact myEvact) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEvact);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Removes the row at position nIndex; if removeInstance throws, the update call is not
     * reached.
     */
    public void removeEvact(int nIndex) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    /**
     * Row type of lista_evact, with 6 fields in ascending name order; its setters follow the same
     * write-then-update pattern as Datos.
     */
    static public class Evact extends ExchangeStructure3 {

      private int nInitialField;

      protected Evact(String strName,boolean bRepeatable,boolean bMandatory) {
        super(strName,bRepeatable,bMandatory);

        // Length 6 is the highest offset used, 5, plus one. Five of these names also appear in
        // Datos, but they are separate definitions with their own offsets here.
        ExchangeVariable[] fields = new ExchangeVariable[6];
        fields[0/*0*/] = new ExchangeVariable_String("cod_instalacion","");
        fields[1/*1*/] = new ExchangeVariable_String("cod_tipo_apunte","");
        // defecto is the only Long entry, so setDefecto is the only Evact setter taking a Long.
        fields[2/*2*/] = new ExchangeVariable_Long("defecto","");
        fields[3/*3*/] = new ExchangeVariable_String("des_instalacion","");
        fields[4/*4*/] = new ExchangeVariable_String("des_tipo_apunte","");
        fields[5/*5*/] = new ExchangeVariable_String("id_rela_ev_act","");

        // Base index for the six fields, used by every setter below.
        nInitialField = appendFields(fields);
      }

      public Evact() {
        // Named Evact, repeatable and not mandatory, by parameter order.
        this("Evact",true,false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      public void setCodInstalacion(
          String myCodInstalacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 0],myCodInstalacion);
        updateField(fields[nInitialField + 0]);
      }

      /**
       * Offset 1 is cod_tipo_apunte here, while the same-named Datos setter uses offset 6. Offsets
       * are per class and cannot be copied between the two.
       */
      public void setCodTipoApunte(
          String myCodTipoApunte
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 1],myCodTipoApunte);
        updateField(fields[nInitialField + 1]);
      }

      public void setDefecto(
          Long myDefecto
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 2],myDefecto);
        updateField(fields[nInitialField + 2]);
      }

      public void setDesInstalacion(
          String myDesInstalacion
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 3],myDesInstalacion);
        updateField(fields[nInitialField + 3]);
      }

      public void setDesTipoApunte(
          String myDesTipoApunte
      )
          throws InvalidResult {
        writeFieldValueObj(fields[nInitialField + 4],myDesTipoApunte);
        updateField(fields[nInitialField + 4]);
      }

      public void setIdRelaEvAct(
          String myIdRelaEvAct
      )
          throws InvalidResult {
        // Offset 5, the last entry, writes id_rela_ev_act; Datos stores the same name at offset
        // 49.
        writeFieldValueObj(fields[nInitialField + 5],myIdRelaEvAct);
        updateField(fields[nInitialField + 5]);
      }

    }

  }

}
