/*
 * Builds the exchange structures that carry a query result back to the client: a top-level
 * structure with a row count, a data-ready flag, a key and one nested list, where the list holds
 * repeatable rows of 36 typed fields. Each class registers its variable and child definitions in
 * its constructor, keeps the offset where its own block starts, and each setter writes into the
 * definition at that offset plus a fixed position before telling the base class the slot changed.
 * The top-level class also owns a per-thread Session that the row's two date setters read to
 * convert dates, so that session must be set before rows carrying dates are filled.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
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
 * Declares the four top-level setters of the result; each may reject its value by throwing
 * InvalidResult, and it combines Result with IValidable so callers can treat it as both.
 */
public interface ICenOpeCeiConEspIndQueryResult
  extends Result, IValidable
{
  /**
   * Takes a whole LisFilas object for the single list slot; the implementing structure below
   * stores it as the only instance of that child.
   */
  public abstract void setLisFilas(ICenOpeCeiConEspIndQueryResult.LisFilas lisFilas)
    throws InvalidResult;

  /**
   * The row count is passed separately from the list, so nothing shown keeps it equal to the
   * number of rows added through addFila.
   */
  public abstract void setNumFilas(Long numFilas)
    throws InvalidResult;

  public abstract void setDataReady(Boolean dataReady)
    throws InvalidResult;

  public abstract void setKey(String key)
    throws InvalidResult;

  /**
   * Top-level result layout: three simple variables followed by one complex child, each reached by
   * offset from the start of its own block.
   */
  public static class __CenOpeCeiConEspIndQuery__ extends ExchangeStructure3
  {
    /**
     * Offset returned when this class appended its three simple definitions; setNumFilas,
     * setDataReady and setKey add 0, 1 and 2 to it.
     */
    private int nInitialSimpleDefinition;
    /**
     * Offset returned when the LisFilas child definition was appended; setLisFilas adds 0 to it.
     */
    private int nInitialComplexDefinition;
    /**
     * This field is static but held per thread: writeSession replaces it for all instances on the
     * calling thread. The date setters in Fila read it directly to get a user id, so a session with a
     * user must be in place before any Fila date is set.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
    {
      // A thread that reads SESSION without any earlier set gets a fresh Session from here rather
      // than null. Child threads started after a set inherit the parent's value at creation time.
      protected Session initialValue()
      {
        return new Session();
      }
    };

    /**
     * The definition order here fixes the meaning of every setter's index, so inserting or
     * reordering entries shifts which field each setter writes.
     */
    protected __CenOpeCeiConEspIndQuery__(String StructureName, boolean Repeatable, boolean Mandatory)
    {
      super(StructureName, Repeatable, Mandatory);

      // Position in this array is the offset each setter uses: with the block starting at n,
      // simpleDef[1] "data_ready" sits at n+1, which is the slot setDataReady writes.
      ExchangeVariable[] simpleDef = new ExchangeVariable[3];
      simpleDef[0] = new ExchangeVariable_Long("num_filas", "Cantidad de filas de la lista lis_filas", true);
      simpleDef[1] = new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false");
      simpleDef[2] = new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida");
      // Stores the start index of this block, so the setters keep working even if the base class
      // already holds other simple definitions before these three.
      this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);

      // A single complex child is registered, a LisFilas instance that serves as the template for
      // the list slot.
      ExchangeStructure[] compDef = new ExchangeStructure[1];
      compDef[0] = new LisFilas();
      this.nInitialComplexDefinition = appendComplexDefinitions(compDef);
    }

    /**
     * Uses the structure name "CenOpeCeiConEspIndQuery", neither repeatable nor mandatory, and
     * only then installs the arranger, so the definitions exist before the arranger is built
     * around this object.
     */
    public __CenOpeCeiConEspIndQuery__()
    {
      this("CenOpeCeiConEspIndQuery", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * This replaces the calling thread's session for every instance, including the one Fila's date
     * conversion reads, not just for this object.
     */
    void writeSession(Session session)
    {
      SESSION.set(session);
    }

    /**
     * Returns the current thread's session, or a fresh empty one if nothing was set on this
     * thread.
     */
    Session readSession()
    {
      return SESSION.get();
    }

    /**
     * Replaces rather than adds: writeOnlyInstance puts the given list in as the single instance
     * of the child slot, and the update call then marks that child definition as changed.
     */
    public void setLisFilas(ICenOpeCeiConEspIndQueryResult.LisFilas myLisFilas)
      throws InvalidResult
    {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myLisFilas);
      // The definition passed here must be the same offset used for the write just above,
      // otherwise the base class would be told a different slot changed.
      updateComplexStructure(this.complexDefinitions[(this.nInitialComplexDefinition + 0)]);
    }

    /**
     * The value goes to simpleDef[0], "num_filas"; every simple setter below uses the same
     * two-step write then update pattern.
     */
    public void setNumFilas(Long myNumFilas)
      throws InvalidResult
    {
      // Writes the raw Long into the slot at offset 0 of this block.
      writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)], myNumFilas);

      // Notifies the base structure that this simple definition changed after the value is in
      // place; reversing the two steps would announce a slot before it holds the value.
      updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 0)]);
    }

    /**
     * Writes to offset 1, the "data_ready" Boolean defined in the constructor.
     */
    public void setDataReady(Boolean myDataReady)
      throws InvalidResult
    {
      writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)], myDataReady);

      updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 1)]);
    }

    /**
     * Writes to offset 2, the "key" String; no conversion or check happens here before the write.
     */
    public void setKey(String myKey)
      throws InvalidResult
    {
      writeFieldValueObj(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)], myKey);

      updateSimpleStructure(this.simpleDefinitions[(this.nInitialSimpleDefinition + 2)]);
    }
  }

  /**
   * Intermediate list layout holding a single complex child definition, the Fila row, with no
   * simple variables of its own.
   */
  public static class LisFilas extends ExchangeStructure3
  {
      /**
       * Start index of this class's complex block; addFila and removeFila both use offset 0 from
       * it.
       */
      private int nInitialComplexDefinition;
      
      // @Constructs
      protected LisFilas(String StructureName, boolean Repeatable, boolean Mandatory) { 
         // The caller's name and flags go to the base class before any child is registered.
         super(StructureName, Repeatable, Mandatory);
        ExchangeStructure[] compDef = new ExchangeStructure[1];
        // Fila is created repeatable, so this one child slot can hold many row instances, while
        // LisFilas itself is created non-repeatable.
        compDef[0] = new Fila();
        this.nInitialComplexDefinition = appendComplexDefinitions(compDef);
      }
      /**
       * Public construction uses the name "lis_filas", matching the list named in the row-count
       * description, and installs the arranger after the Fila definition is registered.
       */
      public LisFilas(){ 
        this("lis_filas", false, false);
        writeArranger( new StructureArrangerNudeImpl2(this) );
      }  
      

    // @SFDefinesComplex_Methods
    public  void addFila(ICenOpeCeiConEspIndQueryResult.LisFilas.Fila myFila) throws InvalidResult{
          // Appends the row as another instance of the repeatable Fila slot, then marks that slot
          // changed; rows keep the order in which they are added.
          readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( myFila );
          updateComplexStructure(complexDefinitions[ nInitialComplexDefinition + 0 ]);  
    }
    /**
     * Removes the row at the given position in the Fila slot; positions refer to the current list,
     * so each removal shifts the rows after it.
     */
    public  void removeFila(int myIndex) throws InvalidResult{
          readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( myIndex );
          updateComplexStructure(complexDefinitions[ nInitialComplexDefinition + 0 ]);  
    }
  
    
      
  
    // @SF_Complex_Class
    static public class Fila extends ExchangeStructure3 {
      /**
       * Offset of this row's block of 36 simple definitions; each setter below adds a fixed
       * position from 0 to 35.
       */
      private int nInitialSimpleDefinition;
      
      // @Constructs
      protected Fila(String StructureName, boolean Repeatable, boolean Mandatory) { 
         super(StructureName, Repeatable, Mandatory);
        // The row fields fall into a three-level element hierarchy (positions 0 to 8), two
        // identifiers (9 and 10), a start block (11 to 20), an end block (21 to 28), and period
        // values and flags (29 to 35).
        ExchangeVariable[] simpleDef = new ExchangeVariable[36];
        simpleDef[0] = new ExchangeVariable_Long("id_central", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true);
        simpleDef[1] = new ExchangeVariable_String("cod_central", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true);
        simpleDef[2] = new ExchangeVariable_String("nom_central", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_1", true);
        simpleDef[3] = new ExchangeVariable_Long("id_modulo", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2");
        simpleDef[4] = new ExchangeVariable_String("cod_modulo", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2");
        simpleDef[5] = new ExchangeVariable_String("nom_modulo", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_2");
        simpleDef[6] = new ExchangeVariable_Long("id_grupo", "ID_SECUENCIAL_ELEMENTOS correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[7] = new ExchangeVariable_String("cod_grupo", "COD_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[8] = new ExchangeVariable_String("nom_grupo", "NOM_FUNCIONAL correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[9] = new ExchangeVariable_Long("id_con", "ID_CON correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[10] = new ExchangeVariable_String("cod_con", "COD_CON correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        // Position 11 is a DateTime, and its setter converts dates through the session before
        // writing.
        simpleDef[11] = new ExchangeVariable_DateTime("fec_ini_per_ts", "Fecha de inicio para el cálculo obtenido", true);
        simpleDef[12] = new ExchangeVariable_Long("id_sec_disposition_ini", "ID_SEC_DISPOSITION correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[13] = new ExchangeVariable_String("disp_name_ini", "DISP_NAME correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[14] = new ExchangeVariable_Long("id_gru_eve_ini", "ID_GRU_EVE correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[15] = new ExchangeVariable_Long("lock_gru_eve_ini", "OPTIMIST_LOCK correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[16] = new ExchangeVariable_String("cod_tip_per_ini", "COD_TIP_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[17] = new ExchangeVariable_String("cod_cau_per_ini", "COD_CAU_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[18] = new ExchangeVariable_String("cod_fun_gru_per_ini", "COD_FUN_GRU_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[19] = new ExchangeVariable_String("cod_tip_per_cal_ini", "COD_TIP_PER_CAL correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[20] = new ExchangeVariable_String("des_tip_per_cal_ini", "DESCRIPCION correspondiente a la vista CENOPE_V_CEI_COD_TIP_EVE_CAL");
        // Position 21 is the end DateTime, the second and last row field whose setter goes through
        // the session conversion.
        simpleDef[21] = new ExchangeVariable_DateTime("fec_fin_per_ts", "Fecha de fin para el cálculo obtenido", true);
        simpleDef[22] = new ExchangeVariable_Long("id_sec_disposition_fin", "ID_SEC_DISPOSITION correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[23] = new ExchangeVariable_String("disp_name_fin", "DISP_NAME correspondiente al elemento con COD_TIPO_ELEMENTO igual a OPE_CEI_COD_TIPO_ELEMENTO_NIVEL_3");
        simpleDef[24] = new ExchangeVariable_Long("id_gru_eve_fin", "ID_GRU_EVE correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[25] = new ExchangeVariable_Long("lock_gru_eve_fin", "OPTIMIST_LOCK correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[26] = new ExchangeVariable_String("cod_tip_per_fin", "COD_TIP_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[27] = new ExchangeVariable_String("cod_cau_per_fin", "COD_CAU_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        simpleDef[28] = new ExchangeVariable_String("cod_fun_gru_per_fin", "COD_FUN_GRU_PER correspondiente a la tabla CENOPE_CEI_GRU_EVE");
        // Position 29 is a Long whose unit depends on the period, as the description says, so
        // nothing here fixes whether it holds minutes, days or periods.
        simpleDef[29] = new ExchangeVariable_Long("inf_var_per", "Información variable del período. Por ejemplo: Duración en minutos, Cantidad de días, Cantidad de períodos, etc");
        // Positions 30 to 33 are Doubles filled from parameter values, so their setters take
        // Double, unlike the Long identifiers.
        simpleDef[30] = new ExchangeVariable_Double("val_con_esp_ref", "Valor del Consumo Específico de Referencia. Es el valor del parámetro de Output cuyo código coincide con la constante OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_REF");
        simpleDef[31] = new ExchangeVariable_Double("val_con_esp_efe", "Valor del Consumo Específico Efectivo. Es el valor del parámetro de Output cuyo código coincide con la constante OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_EFE");
        simpleDef[32] = new ExchangeVariable_Double("val_con_esp_opt", "Valor del Consumo Específico Óptimo. Es el valor del parámetro de Output cuyo código coincide con la constante OPE_CEI_COD_PAR_OUT_VAL_CON_ESP_OPT");
        simpleDef[33] = new ExchangeVariable_Double("val_car_bru_med", "Valor de la Carga Bruta Media. Es el valor del parámetro de Input cuyo código coincide con la constante OPE_CEI_COD_PAR_INP_VAL_CAR_BRU_MED");
        // The two flags at 34 and 35 are typed as String, not Boolean, so their setters accept any
        // text.
        simpleDef[34] = new ExchangeVariable_String("flg_par_inp_vig_car", "Indicador de si están CARACTERIZADOS los parámetros de Inputs vigentes para el período");
        simpleDef[35] = new ExchangeVariable_String("flg_gra_vig_car", "Indicador de si están CARACTERIZADAS las gráficas vigentes para el período");
        this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDef);
      }
      /**
       * Row instances use the name "fila" and are repeatable; the arranger is installed only after
       * all 36 definitions exist.
       */
      public Fila(){ 
        this("fila", true, false);
        writeArranger( new StructureArrangerNudeImpl2(this) );
      }  
      
  
      // @SFDefineVariable_Methods
      public void setIdCentral(Long myIdCentral) throws InvalidResult
      {
        // Position 0, "id_central"; like the other plain setters it stores the value exactly as
        // passed.
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 0 ], myIdCentral);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 0 ]);
      }
      public void setCodCentral(String myCodCentral) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 1 ], myCodCentral);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 1 ]);
      }
      public void setNomCentral(String myNomCentral) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 2 ], myNomCentral);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 2 ]);
      }
      public void setIdModulo(Long myIdModulo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 3 ], myIdModulo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 3 ]);
      }
      public void setCodModulo(String myCodModulo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 4 ], myCodModulo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 4 ]);
      }
      public void setNomModulo(String myNomModulo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 5 ], myNomModulo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 5 ]);
      }
      public void setIdGrupo(Long myIdGrupo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 6 ], myIdGrupo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 6 ]);
      }
      public void setCodGrupo(String myCodGrupo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 7 ], myCodGrupo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 7 ]);
      }
      public void setNomGrupo(String myNomGrupo) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 8 ], myNomGrupo);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 8 ]);
      }
      public void setIdCon(Long myIdCon) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 9 ], myIdCon);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 9 ]);
      }
      public void setCodCon(String myCodCon) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 10 ], myCodCon);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 10 ]);
      }
      /**
       * Writes the start date at position 11; it is one of only two Fila setters that reach
       * outside the row into shared per-thread state.
       */
      public void setFecIniPerTs(Date myFecIniPerTs) throws InvalidResult
      {
        // The date is converted using the user id from the per-thread SESSION, not from any
        // state of this row. What gets stored is the converted value, not the argument as passed.
        // The chained getUser().getId() call needs a user in that session, and it runs before
        // anything is written.
        myFecIniPerTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniPerTs, __CenOpeCeiConEspIndQuery__.SESSION.get().getUser().getId());
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 11 ], myFecIniPerTs);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 11 ]);
      }
      public void setIdSecDispositionIni(Long myIdSecDispositionIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 12 ], myIdSecDispositionIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 12 ]);
      }
      public void setDispNameIni(String myDispNameIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 13 ], myDispNameIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 13 ]);
      }
      public void setIdGruEveIni(Long myIdGruEveIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 14 ], myIdGruEveIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 14 ]);
      }
      public void setLockGruEveIni(Long myLockGruEveIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 15 ], myLockGruEveIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 15 ]);
      }
      public void setCodTipPerIni(String myCodTipPerIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 16 ], myCodTipPerIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 16 ]);
      }
      public void setCodCauPerIni(String myCodCauPerIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 17 ], myCodCauPerIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 17 ]);
      }
      public void setCodFunGruPerIni(String myCodFunGruPerIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 18 ], myCodFunGruPerIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 18 ]);
      }
      public void setCodTipPerCalIni(String myCodTipPerCalIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 19 ], myCodTipPerCalIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 19 ]);
      }
      public void setDesTipPerCalIni(String myDesTipPerCalIni) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 20 ], myDesTipPerCalIni);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 20 ]);
      }
      public void setFecFinPerTs(Date myFecFinPerTs) throws InvalidResult
      {
        // Same conversion as the start date: the end date is converted with the session user's id
        // and then stored at position 21, so a missing session user stops the setter before
        // anything is written.
        myFecFinPerTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecFinPerTs, __CenOpeCeiConEspIndQuery__.SESSION.get().getUser().getId());
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 21 ], myFecFinPerTs);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 21 ]);
      }
      public void setIdSecDispositionFin(Long myIdSecDispositionFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 22 ], myIdSecDispositionFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 22 ]);
      }
      public void setDispNameFin(String myDispNameFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 23 ], myDispNameFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 23 ]);
      }
      public void setIdGruEveFin(Long myIdGruEveFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 24 ], myIdGruEveFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 24 ]);
      }
      public void setLockGruEveFin(Long myLockGruEveFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 25 ], myLockGruEveFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 25 ]);
      }
      public void setCodTipPerFin(String myCodTipPerFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 26 ], myCodTipPerFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 26 ]);
      }
      public void setCodCauPerFin(String myCodCauPerFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 27 ], myCodCauPerFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 27 ]);
      }
      public void setCodFunGruPerFin(String myCodFunGruPerFin) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 28 ], myCodFunGruPerFin);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 28 ]);
      }
      /**
       * Position 29, "inf_var_per", written unchanged as a Long.
       */
      public void setInfVarPer(Long myInfVarPer) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 29 ], myInfVarPer);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 29 ]);
      }
      /**
       * Position 30, the reference value, stored as passed with no range or null check in this
       * method.
       */
      public void setValConEspRef(Double myValConEspRef) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 30 ], myValConEspRef);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 30 ]);
      }
      public void setValConEspEfe(Double myValConEspEfe) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 31 ], myValConEspEfe);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 31 ]);
      }
      public void setValConEspOpt(Double myValConEspOpt) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 32 ], myValConEspOpt);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 32 ]);
      }
      public void setValCarBruMed(Double myValCarBruMed) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 33 ], myValCarBruMed);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 33 ]);
      }
      /**
       * Position 34, one of the two String flags; the value is written as text with no check on
       * its content.
       */
      public void setFlgParInpVigCar(String myFlgParInpVigCar) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 34 ], myFlgParInpVigCar);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 34 ]);
      }
      /**
       * Position 35 is the last row field, so the setter indexes run from 0 to 35 and match the 36
       * entries allocated in the constructor.
       */
      public void setFlgGraVigCar(String myFlgGraVigCar) throws InvalidResult
      {
        writeFieldValueObj(simpleDefinitions[ nInitialSimpleDefinition + 35 ], myFlgGraVigCar);
        updateSimpleStructure(simpleDefinitions[ nInitialSimpleDefinition + 35 ]);
      }
    }
  }
}
