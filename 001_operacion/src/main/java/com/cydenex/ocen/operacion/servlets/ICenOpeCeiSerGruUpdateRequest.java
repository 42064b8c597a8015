/*
 * Describes, as nested ExchangeStructure definitions, the shape of a request that carries
 * cod_acc_serv and id_secuencial_elementos plus three ser lists; each ser nests gra lists, each
 * gra nests cond lists and each cond nests val lists, four levels deep. Items in a *_borra list
 * hold only an id and optimist_lock; *_modi items add descriptive fields and, above the val level,
 * three child lists; *_nue items hold no id or lock and nest only *_nue lists. Every structure
 * follows one pattern: its protected constructor appends simple and child definitions to the base
 * and keeps the start index each append returns, its public constructor fixes the structure name
 * and flags and attaches a StructureArrangerNudeImpl, and its getters read back by start index
 * plus a fixed position. The interface declares the root getters and adds the Request and
 * IValidable supertypes.
 */
package com.cydenex.ocen.operacion.servlets;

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
 * Declares the five root accessors, each able to throw InvalidRequest. The nested
 * __CenOpeCeiSerGruUpdate__ class defines methods with the same signatures, but it extends
 * ExchangeStructure and does not declare that it implements this interface.
 */
public interface ICenOpeCeiSerGruUpdateRequest extends Request, IValidable {

  /**
   * Returns the lis_ser_borra container; its items are reached through its own getSerCount and
   * getSer(n), not through this interface.
   */
  public LisSerBorra getLisSerBorra() throws InvalidRequest;

  /**
   * Returns the lis_ser_modi container, whose ser items carry the full field set and nest gra
   * lists.
   */
  public LisSerModi getLisSerModi() throws InvalidRequest;

  /**
   * Returns the lis_ser_nue container, whose ser items carry no id_ser or optimist_lock.
   */
  public LisSerNue getLisSerNue() throws InvalidRequest;

  /**
   * String value of cod_acc_serv, the first simple field of the root.
   */
  public String getCodAccServ() throws InvalidRequest;

  /**
   * Long value of id_secuencial_elementos, the second simple field of the root.
   */
  public Long getIdSecuencialElementos() throws InvalidRequest;

  /**
   * Root structure: two simple fields followed by three list containers. The getters depend on the
   * registration order in the constructor, so an added field or list must go at the end or every
   * offset after it must be updated.
   */
  public static class __CenOpeCeiSerGruUpdate__ extends ExchangeStructure {

    /**
     * Start index returned by appendSimpleDefinitions; the getters add 0 for cod_acc_serv and 1
     * for id_secuencial_elementos.
     */
    private int nInitialSimpleDefinition;
    /**
     * Start index returned by appendComplexDefinitions; adding 0, 1 or 2 selects lis_ser_borra,
     * lis_ser_modi or lis_ser_nue.
     */
    private int nInitialComplexDefinition;

    /**
     * Registers definitions only. The arranger is attached solely by the public constructor, so a
     * subclass that chains to this one gets no arranger from it.
     */
    protected __CenOpeCeiSerGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory) {
      // The base receives bMandatory before bRepeatable, the reverse of this constructor's
      // parameter order; the public constructor passes false for both, so the order has no effect
      // on the root.
      super(strName, bMandatory, bRepeatable);
      // Only the constructor sees this local array; the getters index the member named
      // simpleDefinitions, using the start index stored just below.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
              new ExchangeVariable_String("cod_acc_serv", "", true),
              new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true)
      };
      // Position in the array fixes each getter's constant: cod_acc_serv is start + 0 and
      // id_secuencial_elementos is start + 1. Inserting an entry ahead of them would shift both.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      ExchangeStructure[] complexDefinitions;
      // Each child container is built through its public constructor, so it is already named and
      // has its own arranger before the root appends it.
      complexDefinitions = new ExchangeStructure[]{
              new LisSerBorra(),
              new LisSerModi(),
              new LisSerNue()
      };
      // Example: with a returned start index of 0, getLisSerBorra reads slot 0, getLisSerModi slot
      // 1 and getLisSerNue slot 2. A start index of 4 would give slots 4, 5 and 6.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Public entry point: delegates with the name CenOpeCeiSerGruUpdate and both flags false, then
     * installs the arranger once every definition is in place.
     */
    public __CenOpeCeiSerGruUpdate__() {

      this("CenOpeCeiSerGruUpdate", false, false);

      // The arranger wraps this same instance, which by now holds the two simple and three complex
      // definitions appended by the delegated constructor.
      writeArranger(
              new StructureArrangerNudeImpl(
                      this
              )
      );
    }

    /**
     * Reads instance 0 of the child at start + 0. The cast matches because LisSerBorra is the
     * first entry of the complex array.
     */
    public LisSerBorra getLisSerBorra() throws InvalidRequest {
      return  (LisSerBorra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    /**
     * Instance 0 of the child at start + 1; the cast to LisSerModi depends on that class staying
     * second in the complex array.
     */
    public LisSerModi getLisSerModi() throws InvalidRequest {
      return  (LisSerModi) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }

    /**
     * Instance 0 of the child at start + 2, the third registered container.
     */
    public LisSerNue getLisSerNue() throws InvalidRequest {
      return  (LisSerNue) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }

    /**
     * The String cast must match the ExchangeVariable_String registered at position 0; positions
     * and casts must change together.
     */
    public String getCodAccServ() throws InvalidRequest {
      return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
    }

    /**
     * Reads position 1, the ExchangeVariable_Long registered second, and casts it to Long.
     */
    public Long getIdSecuencialElementos() throws InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
    }

  }

  /**
   * Container whose repeated ser items hold only id_ser and optimist_lock and have no child lists.
   */
  public static class LisSerBorra extends ExchangeStructure {
    /**
     * Start index of the single child definition; every access below uses start + 0.
     */
    private int nInitialComplexDefinition;

    /**
     * Appends the item definition only; the public constructor supplies the name lis_ser_borra and
     * the arranger.
     */
    protected LisSerBorra(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions;
      // The simple name Ser resolves to LisSerBorra.Ser, the nearest member class of that name,
      // not the larger Ser classes declared under LisSerModi and LisSerNue.
      complexDefinitions = new ExchangeStructure[]{
              new Ser()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Fixes the name lis_ser_borra with both flags false; the parent creates exactly one instance
     * through this constructor.
     */
    public LisSerBorra() {
      this("lis_ser_borra", false, false);

      writeArranger(
              new StructureArrangerNudeImpl(
                      this
              )
      );
    }

    /**
     * Count of ser items read from the single child definition. Loop n from 0 to this count minus
     * 1 when calling getSer.
     */
    public int getSerCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    /**
     * Returns item n of the child at start + 0, cast to LisSerBorra.Ser. For 3 items, valid n are
     * 0, 1 and 2.
     */
    public Ser getSer(int n) throws InvalidRequest
    {
      return ((Ser) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
    }

    /**
     * Item shape with two Long fields, id_ser at position 0 and optimist_lock at position 1, and
     * no complex definitions, so it keeps no complex start index.
     */
    public static class Ser extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      /**
       * Appends the two Long definitions; with no child lists, nothing else is registered.
       */
      protected Ser(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_ser", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true)
        };
        // Example: a start index of 0 puts id_ser at slot 0 and optimist_lock at slot 1.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      }

      /**
       * Public item constructor, called once by LisSerBorra to build the item definition that its
       * instances are read through.
       */
      public Ser() {

        // By position bRepeatable is true and bMandatory is true, so the base is called with
        // ("ser", true, true). Item classes pass (true, true) and list classes (false, false),
        // so the swap does not matter for either.
        this("ser", true, true);

        writeArranger(
                new StructureArrangerNudeImpl(
                        this
                )
        );
      }

      /**
       * Slot start + 0, the id_ser Long.
       */
      public Long getIdSer() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
      }

      /**
       * Slot start + 1, the optimist_lock Long.
       */
      public Long getOptimistLock() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
      }

    }

  }

  /**
   * Container whose repeated ser items carry the identifying pair, the descriptive fields and
   * three nested gra lists.
   */
  public static class LisSerModi extends ExchangeStructure {
    private int nInitialComplexDefinition;

    /**
     * Registers one child definition, LisSerModi.Ser; the name and arranger come from the public
     * constructor.
     */
    protected LisSerModi(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions;
      // Ser here resolves to LisSerModi.Ser, the thirteen-field variant, since the nearest member
      // of that name wins.
      complexDefinitions = new ExchangeStructure[]{
              new Ser()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Fixes the name lis_ser_modi with both flags false before attaching the arranger.
     */
    public LisSerModi() {
      this("lis_ser_modi", false, false);

      writeArranger(
              new StructureArrangerNudeImpl(
                      this
              )
      );
    }

    /**
     * Number of ser items present in lis_ser_modi, read from the child at start + 0.
     */
    public int getSerCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    /**
     * Item n cast to LisSerModi.Ser; n should stay below getSerCount().
     */
    public Ser getSer(int n) throws InvalidRequest
    {
      return ((Ser) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
    }

    /**
     * Richest ser shape: thirteen simple fields followed by three gra list containers. Getters use
     * positions 0 to 12 for the fields and 0 to 2 for the lists.
     */
    public static class Ser extends ExchangeStructure {

      /**
       * Start of the thirteen simple definitions; the highest offset used is 12, by getIdParY.
       */
      private int nInitialSimpleDefinition;
      /**
       * Start of the three gra containers registered after the simple fields.
       */
      private int nInitialComplexDefinition;

      protected Ser(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // Positions 0 and 1 match LisSerBorra.Ser. Positions 2 to 12 hold the same eleven fields,
        // in the same order, that LisSerNue.Ser declares from 0, so each shared field sits two
        // slots higher here: id_par_y is +12 here and +10 there.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_ser", "", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_Long("id_ser_gen", ", se inserta en CENOPE_CEI_SER_GEN"),
                new ExchangeVariable_String("nom_ser_gen", ""),
                new ExchangeVariable_String("des_ser_gen", ""),
                new ExchangeVariable_String("cod_ord_pol", ""),
                new ExchangeVariable_Long("id_par_tip_g", ""),
                new ExchangeVariable_Long("id_par_g", ""),
                new ExchangeVariable_Long("num_max_par", "", true),
                new ExchangeVariable_Long("id_par_tip_x", "", true),
                new ExchangeVariable_Long("id_par_x", "", true),
                new ExchangeVariable_Long("id_par_tip_y", "", true),
                new ExchangeVariable_Long("id_par_y", "", true)
        };
        // Example: with a start index of 0, id_ser_gen is slot 2, cod_ord_pol slot 5 and
        // num_max_par slot 8.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        ExchangeStructure[] complexDefinitions;
        // Registered as borra, modi, nue, matching the +0, +1 and +2 used by the three list
        // getters. Each name resolves to a member class of this Ser.
        complexDefinitions = new ExchangeStructure[]{
                new LisGraBorra(),
                new LisGraModi(),
                new LisGraNue()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      /**
       * Public item constructor; its delegated call builds all thirteen field definitions and the
       * three gra containers before the arranger is attached.
       */
      public Ser() {

        this("ser", true, true);

        writeArranger(
                new StructureArrangerNudeImpl(
                        this
                )
        );
      }

      /**
       * Instance 0 of the gra container at complex start + 0, cast to this Ser's own LisGraBorra.
       */
      public LisGraBorra getLisGraBorra() throws InvalidRequest {
        return  (LisGraBorra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      /**
       * Instance 0 of the container at complex start + 1, which is LisGraModi and nests cond
       * lists.
       */
      public LisGraModi getLisGraModi() throws InvalidRequest {
        return  (LisGraModi) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
      }

      /**
       * Instance 0 of the container at complex start + 2; its gra items carry no id_gra.
       */
      public LisGraNue getLisGraNue() throws InvalidRequest {
        return  (LisGraNue) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
      }

      /**
       * Slot start + 0; the same field and position as in LisSerBorra.Ser.
       */
      public Long getIdSer() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
      }

      /**
       * Slot start + 1, paired with id_ser as in the borra item.
       */
      public Long getOptimistLock() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
      }

      /**
       * Position 2, the first field after the identifying pair.
       */
      public Long getIdSerGen() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
      }

      /**
       * Position 3; a String cast, matching the ExchangeVariable_String there.
       */
      public String getNomSerGen() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
      }

      /**
       * Position 4, the second of the two String description fields.
       */
      public String getDesSerGen() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
      }

      /**
       * Position 5, the last String field; everything from position 6 to 12 is Long.
       */
      public String getCodOrdPol() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
      }

      /**
       * Position 6, the first Long of the g pair.
       */
      public Long getIdParTipG() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
      }

      /**
       * Position 7, completing the g pair started at position 6.
       */
      public Long getIdParG() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));
      }

      /**
       * Position 8; num_max_par comes right after the g pair and before the x and y pairs.
       */
      public Long getNumMaxPar() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
      }

      /**
       * Position 9, the first of the x pair.
       */
      public Long getIdParTipX() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false));
      }

      /**
       * Position 10, the second of the x pair.
       */
      public Long getIdParX() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false));
      }

      /**
       * Position 11, the first of the y pair.
       */
      public Long getIdParTipY() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false));
      }

      /**
       * Position 12, the last simple slot of this item.
       */
      public Long getIdParY() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false));
      }

      /**
       * Gra container under LisSerModi.Ser whose items hold only id_gra and optimist_lock.
       */
      public static class LisGraBorra extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Appends one child definition, LisGraBorra.Gra; the name and arranger come from the
         * public constructor.
         */
        protected LisGraBorra(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions;
          // Gra resolves to LisGraBorra.Gra, the two-field shape, not the gra classes of the
          // sibling modi and nue lists.
          complexDefinitions = new ExchangeStructure[]{
                  new Gra()
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Fixes the name lis_gra_borra with both flags false.
         */
        public LisGraBorra() {
          this("lis_gra_borra", false, false);

          writeArranger(
                  new StructureArrangerNudeImpl(
                          this
                  )
          );
        }

        /**
         * Number of gra items, read from the child at start + 0.
         */
        public int getGraCount() throws InvalidRequest
        {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Gra item n cast to LisGraBorra.Gra; valid n is 0 to getGraCount() minus 1.
         */
        public Gra getGra(int n) throws InvalidRequest
        {
          return ((Gra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
        }

        /**
         * Two-field gra item: id_gra at position 0, optimist_lock at position 1, no child lists.
         */
        public static class Gra extends ExchangeStructure {

          private int nInitialSimpleDefinition;

          /**
           * Appends the two Long definitions and nothing else.
           */
          protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_gra", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)
            };
            // Stores the start index that both getters add their 0 or 1 to.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

          }

          /**
           * Public constructor with the name gra, used once by the enclosing container.
           */
          public Gra() {

            this("gra", true, true);

            writeArranger(
                    new StructureArrangerNudeImpl(
                            this
                    )
            );
          }

          /**
           * Slot start + 0, the id_gra Long.
           */
          public Long getIdGra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
          }

          /**
           * Slot start + 1, the optimist_lock Long.
           */
          public Long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
          }

        }

      }

      /**
       * Gra container under LisSerModi.Ser whose items carry nine fields and three nested cond
       * lists.
       */
      public static class LisGraModi extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Appends one child definition, LisGraModi.Gra, and keeps its start index.
         */
        protected LisGraModi(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions;
          // Resolves to LisGraModi.Gra, the nine-field variant, because the nearest member class
          // named Gra is chosen.
          complexDefinitions = new ExchangeStructure[]{
                  new Gra()
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Fixes the name lis_gra_modi with both flags false.
         */
        public LisGraModi() {
          this("lis_gra_modi", false, false);

          writeArranger(
                  new StructureArrangerNudeImpl(
                          this
                  )
          );
        }

        /**
         * Number of gra items, read from the child at start + 0.
         */
        public int getGraCount() throws InvalidRequest
        {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Item n cast to LisGraModi.Gra; keep n below getGraCount().
         */
        public Gra getGra(int n) throws InvalidRequest
        {
          return ((Gra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
        }

        /**
         * Nine simple fields at positions 0 to 8, then three cond containers at complex positions
         * 0 to 2.
         */
        public static class Gra extends ExchangeStructure {

          /**
           * Start of the nine simple definitions; getNumIntXDef uses the highest offset, +8.
           */
          private int nInitialSimpleDefinition;
          /**
           * Start of the three cond containers appended after the simple fields.
           */
          private int nInitialComplexDefinition;

          protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Two ExchangeVariable_Double entries sit at positions 6 and 7, so getLimInfParX and
            // getLimSupParX cast to Double while the other numeric getters cast to Long. Positions
            // 2 to 8 are the same seven fields that LisGraNue.Gra declares from 0.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_gra", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true),
                    new ExchangeVariable_Long("id_gra_gen", ", se inserta en CENOPE_CEI_GRA_GEN"),
                    new ExchangeVariable_String("nom_gra_gen", ""),
                    new ExchangeVariable_String("des_gra_gen", ""),
                    new ExchangeVariable_Long("ord_pri_eva_gra", "", true),
                    new ExchangeVariable_Double("lim_inf_par_x", ""),
                    new ExchangeVariable_Double("lim_sup_par_x", ""),
                    new ExchangeVariable_Long("num_int_x_def", "")
            };
            // Example: a start index of 0 gives id_gra_gen slot 2, ord_pri_eva_gra slot 5 and
            // num_int_x_def slot 8.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions;
            // Registered as borra, modi, nue, the same order as at the ser level; the three
            // getters use +0, +1 and +2 to match.
            complexDefinitions = new ExchangeStructure[]{
                    new LisCondBorra(),
                    new LisCondModi(),
                    new LisCondNue()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          /**
           * Public constructor with the name gra; the delegated call has appended all nine fields
           * and three containers first.
           */
          public Gra() {

            this("gra", true, true);

            writeArranger(
                    new StructureArrangerNudeImpl(
                            this
                    )
            );
          }

          /**
           * Instance 0 of the cond container at complex start + 0.
           */
          public LisCondBorra getLisCondBorra() throws InvalidRequest {
            return  (LisCondBorra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }

          /**
           * Instance 0 of the container at complex start + 1, whose cond items nest val lists.
           */
          public LisCondModi getLisCondModi() throws InvalidRequest {
            return  (LisCondModi) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
          }

          /**
           * Instance 0 of the container at complex start + 2; its cond items carry no id_gra_con.
           */
          public LisCondNue getLisCondNue() throws InvalidRequest {
            return  (LisCondNue) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
          }

          /**
           * Slot start + 0, the id_gra Long.
           */
          public Long getIdGra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
          }

          /**
           * Slot start + 1, the optimist_lock Long.
           */
          public Long getOptimistLock() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
          }

          /**
           * Position 2, the first field after the identifying pair.
           */
          public Long getIdGraGen() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
          }

          /**
           * Position 3, cast to String.
           */
          public String getNomGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
          }

          /**
           * Position 4, the second String field.
           */
          public String getDesGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
          }

          /**
           * Position 5, the Long between the String fields and the two Double limits.
           */
          public Long getOrdPriEvaGra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
          }

          /**
           * Position 6, a Double.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
          }

          /**
           * Position 7, the second Double.
           */
          public Double getLimSupParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));
          }

          /**
           * Position 8, a Long again after the two Double slots.
           */
          public Long getNumIntXDef() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
          }

          /**
           * Cond container under LisGraModi.Gra whose items hold only id_gra_con and
           * optimist_lock.
           */
          public static class LisCondBorra extends ExchangeStructure {
            private int nInitialComplexDefinition;

            /**
             * Appends one child definition, LisCondBorra.Cond, and keeps its start index.
             */
            protected LisCondBorra(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure[] complexDefinitions;
              // Cond resolves to LisCondBorra.Cond, the two-field item.
              complexDefinitions = new ExchangeStructure[]{
                      new Cond()
              };
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            /**
             * Fixes the name lis_cond_borra with both flags false.
             */
            public LisCondBorra() {
              this("lis_cond_borra", false, false);

              writeArranger(
                      new StructureArrangerNudeImpl(
                              this
                      )
              );
            }

            /**
             * Number of cond items, read from the child at start + 0.
             */
            public int getCondCount() throws InvalidRequest
            {
              return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Item n cast to LisCondBorra.Cond, for n from 0 to getCondCount() minus 1.
             */
            public Cond getCond(int n) throws InvalidRequest
            {
              return ((Cond) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
            }

            /**
             * Two-field cond item: id_gra_con at position 0 and optimist_lock at position 1.
             */
            public static class Cond extends ExchangeStructure {

              private int nInitialSimpleDefinition;

              /**
               * Appends the two Long definitions; there are no child lists at this item.
               */
              protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("id_gra_con", "", true),
                        new ExchangeVariable_Long("optimist_lock", "", true)
                };
                // The start index both getters add their 0 or 1 to.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

              }

              /**
               * Public constructor with the name cond, used once by LisCondBorra.
               */
              public Cond() {

                this("cond", true, true);

                writeArranger(
                        new StructureArrangerNudeImpl(
                                this
                        )
                );
              }

              /**
               * Slot start + 0, the id_gra_con Long.
               */
              public Long getIdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
              }

              /**
               * Slot start + 1, the optimist_lock Long.
               */
              public Long getOptimistLock() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
              }

            }

          }

          /**
           * Cond container under LisGraModi.Gra whose items carry six fields and three val lists.
           */
          public static class LisCondModi extends ExchangeStructure {
            private int nInitialComplexDefinition;

            /**
             * Appends one child definition, LisCondModi.Cond.
             */
            protected LisCondModi(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure[] complexDefinitions;
              // Resolves to LisCondModi.Cond, the six-field variant with val lists.
              complexDefinitions = new ExchangeStructure[]{
                      new Cond()
              };
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            /**
             * Fixes the name lis_cond_modi with both flags false.
             */
            public LisCondModi() {
              this("lis_cond_modi", false, false);

              writeArranger(
                      new StructureArrangerNudeImpl(
                              this
                      )
              );
            }

            /**
             * Number of cond items, read from the child at start + 0.
             */
            public int getCondCount() throws InvalidRequest
            {
              return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Item n cast to LisCondModi.Cond; n must stay below getCondCount().
             */
            public Cond getCond(int n) throws InvalidRequest
            {
              return ((Cond) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
            }

            /**
             * Six simple fields, the identifying pair followed by four more, then three val
             * containers.
             */
            public static class Cond extends ExchangeStructure {

              /**
               * Start of the six simple definitions, read with offsets 0 to 5.
               */
              private int nInitialSimpleDefinition;
              /**
               * Start of the three val containers.
               */
              private int nInitialComplexDefinition;

              protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Positions 2 to 5 hold the same four fields, in the same order, that
                // LisCondNue.Cond declares from 0, so cod_ope is +5 here and +3 there.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("id_gra_con", "", true),
                        new ExchangeVariable_Long("optimist_lock", "", true),
                        new ExchangeVariable_Long("ord_gra_con", "", true),
                        new ExchangeVariable_Long("id_gra_tip_con_adq", "", true),
                        new ExchangeVariable_Long("id_par", "en dependencia del valor de id_gra_tip_con_adq"),
                        new ExchangeVariable_String("cod_ope", "", true)
                };
                // Example: a start index of 0 puts ord_gra_con at slot 2, id_par at slot 4 and
                // cod_ope at slot 5.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                ExchangeStructure[] complexDefinitions;
                // Unlike the ser, gra and cond levels, the order here is borra, nue, modi, so
                // getLisValNue uses +1 and getLisValModi +2. Reordering the array means changing
                // both getters.
                complexDefinitions = new ExchangeStructure[]{
                        new LisValBorra(),
                        new LisValNue(),
                        new LisValModi()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
              }

              /**
               * Public constructor with the name cond; the delegated call has already appended six
               * fields and three val containers.
               */
              public Cond() {

                this("cond", true, true);

                writeArranger(
                        new StructureArrangerNudeImpl(
                                this
                        )
                );
              }

              /**
               * Instance 0 of the val container at complex start + 0.
               */
              public LisValBorra getLisValBorra() throws InvalidRequest {
                return  (LisValBorra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              }

              /**
               * Instance 0 of the container at complex start + 1, which is LisValNue at this
               * level.
               */
              public LisValNue getLisValNue() throws InvalidRequest {
                return  (LisValNue) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
              }

              /**
               * Instance 0 of the container at complex start + 2, LisValModi, registered last
               * here.
               */
              public LisValModi getLisValModi() throws InvalidRequest {
                return  (LisValModi) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
              }

              /**
               * Slot start + 0, the id_gra_con Long.
               */
              public Long getIdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
              }

              /**
               * Slot start + 1, the optimist_lock Long.
               */
              public Long getOptimistLock() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
              }

              /**
               * Position 2, the first field after the identifying pair.
               */
              public Long getOrdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
              }

              /**
               * Position 3, the Long that precedes id_par.
               */
              public Long getIdGraTipConAdq() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
              }

              /**
               * Position 4, a Long.
               */
              public Long getIdPar() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
              }

              /**
               * Position 5, the only String field of this item.
               */
              public String getCodOpe() throws InvalidRequest {
                return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
              }

              /**
               * Val container under LisCondModi.Cond whose items hold only id_gra_con_val and
               * optimist_lock.
               */
              public static class LisValBorra extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, LisValBorra.Val.
                 */
                protected LisValBorra(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  // Val resolves to LisValBorra.Val, the two-field item.
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_borra with both flags false.
                 */
                public LisValBorra() {
                  this("lis_val_borra", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to LisValBorra.Val, for n from 0 to getValCount() minus 1.
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Leaf item with id_gra_con_val at position 0 and optimist_lock at position 1; the
                 * val level has no child lists.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  /**
                   * Appends the two Long definitions only.
                   */
                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("id_gra_con_val", "", true),
                            new ExchangeVariable_Long("optimist_lock", "", true)
                    };
                    // The start index both getters add their 0 or 1 to.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, the id_gra_con_val Long.
                   */
                  public Long getIdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, the optimist_lock Long.
                   */
                  public Long getOptimistLock() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                }

              }

              /**
               * Val container under LisCondModi.Cond whose items hold ord_gra_con_val and
               * val_decod but no id or lock.
               */
              public static class LisValNue extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, LisValNue.Val of this cond.
                 */
                protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  // Resolves to LisCondModi.Cond.LisValNue.Val; the identically shaped LisValNue
                  // classes under the *_nue cond items are separate types.
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_nue with both flags false.
                 */
                public LisValNue() {
                  this("lis_val_nue", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to this container's own Val class.
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Leaf item: a Long ord_gra_con_val at position 0 and a String val_decod at
                 * position 1.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  /**
                   * Appends the Long and the String definition; there is no id_gra_con_val here.
                   */
                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("ord_gra_con_val", "", true),
                            new ExchangeVariable_String("val_decod", "", true)
                    };
                    // Example: a start index of 0 gives ord_gra_con_val slot 0 and val_decod slot
                    // 1.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, cast to Long.
                   */
                  public Long getOrdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, cast to String.
                   */
                  public String getValDecod() throws InvalidRequest {
                    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                }

              }

              /**
               * Val container under LisCondModi.Cond whose items hold four fields, registered
               * third in the cond's complex array.
               */
              public static class LisValModi extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, LisValModi.Val.
                 */
                protected LisValModi(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  // Resolves to LisValModi.Val, the four-field leaf.
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_modi with both flags false.
                 */
                public LisValModi() {
                  this("lis_val_modi", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to LisValModi.Val, for n below getValCount().
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Four-field leaf: the identifying pair at positions 0 and 1, then the two fields
                 * of LisValNue.Val at positions 2 and 3.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  /**
                   * Appends three Long definitions and one String definition.
                   */
                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("id_gra_con_val", "", true),
                            new ExchangeVariable_Long("optimist_lock", "", true),
                            new ExchangeVariable_Long("ord_gra_con_val", "", true),
                            new ExchangeVariable_String("val_decod", "", true)
                    };
                    // Example: a start index of 0 gives ord_gra_con_val slot 2 here but slot 0 in
                    // LisValNue.Val, so the two classes' getters are not interchangeable.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, the id_gra_con_val Long.
                   */
                  public Long getIdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, the optimist_lock Long.
                   */
                  public Long getOptimistLock() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                  /**
                   * Position 2, two slots above its place in the nue leaf.
                   */
                  public Long getOrdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
                  }

                  /**
                   * Position 3, the only String of this item.
                   */
                  public String getValDecod() throws InvalidRequest {
                    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
                  }

                }

              }

            }

          }

          /**
           * Cond container under LisGraModi.Gra whose items carry four fields and a single val
           * list.
           */
          public static class LisCondNue extends ExchangeStructure {
            private int nInitialComplexDefinition;

            /**
             * Appends one child definition, this container's own Cond.
             */
            protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure[] complexDefinitions;
              // Resolves to LisCondNue.Cond here, the four-field variant that has no id_gra_con.
              complexDefinitions = new ExchangeStructure[]{
                      new Cond()
              };
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            /**
             * Fixes the name lis_cond_nue with both flags false.
             */
            public LisCondNue() {
              this("lis_cond_nue", false, false);

              writeArranger(
                      new StructureArrangerNudeImpl(
                              this
                      )
              );
            }

            /**
             * Number of cond items, read from the child at start + 0.
             */
            public int getCondCount() throws InvalidRequest
            {
              return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Item n cast to this LisCondNue's Cond, for n below getCondCount().
             */
            public Cond getCond(int n) throws InvalidRequest
            {
              return ((Cond) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
            }

            /**
             * Four simple fields at positions 0 to 3 and one val container at complex position 0.
             */
            public static class Cond extends ExchangeStructure {

              /**
               * Start of the four simple definitions.
               */
              private int nInitialSimpleDefinition;
              /**
               * Start of the single val container; only offset 0 is used.
               */
              private int nInitialComplexDefinition;

              protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // The same four fields as positions 2 to 5 of LisCondModi.Cond, here starting at
                // 0.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("ord_gra_con", "", true),
                        new ExchangeVariable_Long("id_gra_tip_con_adq", "", true),
                        new ExchangeVariable_Long("id_par", "en dependencia del valor de id_gra_tip_con_adq"),
                        new ExchangeVariable_String("cod_ope", "", true)
                };
                // Example: a start index of 0 gives ord_gra_con slot 0 and cod_ope slot 3.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                ExchangeStructure[] complexDefinitions;
                // Only a LisValNue list is registered, so these cond items nest no borra or modi
                // val lists.
                complexDefinitions = new ExchangeStructure[]{
                        new LisValNue()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
              }

              public Cond() {

                // Public constructor with the name cond.
                this("cond", true, true);

                writeArranger(
                        new StructureArrangerNudeImpl(
                                this
                        )
                );
              }

              /**
               * Instance 0 of the sole val container at complex start + 0.
               */
              public LisValNue getLisValNue() throws InvalidRequest {
                return  (LisValNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              }

              /**
               * Slot start + 0, a Long.
               */
              public Long getOrdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
              }

              /**
               * Slot start + 1, a Long.
               */
              public Long getIdGraTipConAdq() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
              }

              /**
               * Slot start + 2, a Long.
               */
              public Long getIdPar() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
              }

              /**
               * Slot start + 3, the String field.
               */
              public String getCodOpe() throws InvalidRequest {
                return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
              }

              /**
               * Val container with the same name and fields as LisCondModi.Cond.LisValNue but
               * declared as its own class.
               */
              public static class LisValNue extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, the Val declared just below.
                 */
                protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_nue with both flags false.
                 */
                public LisValNue() {
                  this("lis_val_nue", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to this container's own Val.
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Leaf with ord_gra_con_val at position 0 and val_decod at position 1.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("ord_gra_con_val", "", true),
                            new ExchangeVariable_String("val_decod", "", true)
                    };
                    // The start index both getters offset from.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, cast to Long.
                   */
                  public Long getOrdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, cast to String.
                   */
                  public String getValDecod() throws InvalidRequest {
                    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                }

              }

            }

          }

        }

      }

      /**
       * Gra container under LisSerModi.Ser whose items carry no id_gra or optimist_lock and nest
       * only a cond list.
       */
      public static class LisGraNue extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Appends one child definition, LisGraNue.Gra.
         */
        protected LisGraNue(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions;
          // Resolves to LisGraNue.Gra, the seven-field variant.
          complexDefinitions = new ExchangeStructure[]{
                  new Gra()
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Fixes the name lis_gra_nue with both flags false.
         */
        public LisGraNue() {
          this("lis_gra_nue", false, false);

          writeArranger(
                  new StructureArrangerNudeImpl(
                          this
                  )
          );
        }

        /**
         * Number of gra items, read from the child at start + 0.
         */
        public int getGraCount() throws InvalidRequest
        {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Item n cast to LisGraNue.Gra, for n below getGraCount().
         */
        public Gra getGra(int n) throws InvalidRequest
        {
          return ((Gra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
        }

        /**
         * Seven simple fields at positions 0 to 6 and one cond container at complex position 0.
         */
        public static class Gra extends ExchangeStructure {

          /**
           * Start of the seven simple definitions; offsets 0 to 6 are used.
           */
          private int nInitialSimpleDefinition;
          /**
           * Start of the single cond container.
           */
          private int nInitialComplexDefinition;

          protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // The same seven fields as positions 2 to 8 of LisGraModi.Gra, shifted down by two;
            // the Double limits sit at 4 and 5 here.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_gra_gen", ", se inserta en CENOPE_CEI_GRA_GEN"),
                    new ExchangeVariable_String("nom_gra_gen", ""),
                    new ExchangeVariable_String("des_gra_gen", ""),
                    new ExchangeVariable_Long("ord_pri_eva_gra", "", true),
                    new ExchangeVariable_Double("lim_inf_par_x", ""),
                    new ExchangeVariable_Double("lim_sup_par_x", ""),
                    new ExchangeVariable_Long("num_int_x_def", "")
            };
            // Example: a start index of 0 gives ord_pri_eva_gra slot 3 and num_int_x_def slot 6.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions;
            // Only a LisCondNue list, resolved to this Gra's own member class.
            complexDefinitions = new ExchangeStructure[]{
                    new LisCondNue()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Gra() {

            // Public constructor with the name gra.
            this("gra", true, true);

            writeArranger(
                    new StructureArrangerNudeImpl(
                            this
                    )
            );
          }

          /**
           * Instance 0 of the sole cond container at complex start + 0.
           */
          public LisCondNue getLisCondNue() throws InvalidRequest {
            return  (LisCondNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }

          /**
           * Slot start + 0, a Long.
           */
          public Long getIdGraGen() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
          }

          /**
           * Slot start + 1, a String.
           */
          public String getNomGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
          }

          /**
           * Slot start + 2, a String.
           */
          public String getDesGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
          }

          /**
           * Slot start + 3, a Long.
           */
          public Long getOrdPriEvaGra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
          }

          /**
           * Slot start + 4, cast to Double.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
          }

          /**
           * Slot start + 5, cast to Double.
           */
          public Double getLimSupParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
          }

          /**
           * Slot start + 6, a Long.
           */
          public Long getNumIntXDef() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
          }

          /**
           * Cond container under LisGraNue.Gra; same structure name and fields as the LisCondNue
           * under LisGraModi.Gra, but a separate class.
           */
          public static class LisCondNue extends ExchangeStructure {
            private int nInitialComplexDefinition;

            /**
             * Appends one child definition, the Cond declared below.
             */
            protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure[] complexDefinitions;
              complexDefinitions = new ExchangeStructure[]{
                      new Cond()
              };
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            /**
             * Fixes the name lis_cond_nue with both flags false.
             */
            public LisCondNue() {
              this("lis_cond_nue", false, false);

              writeArranger(
                      new StructureArrangerNudeImpl(
                              this
                      )
              );
            }

            /**
             * Number of cond items, read from the child at start + 0.
             */
            public int getCondCount() throws InvalidRequest
            {
              return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Item n cast to this container's own Cond.
             */
            public Cond getCond(int n) throws InvalidRequest
            {
              return ((Cond) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
            }

            /**
             * Four-field cond with a single val container.
             */
            public static class Cond extends ExchangeStructure {

              private int nInitialSimpleDefinition;
              private int nInitialComplexDefinition;

              protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Positions 0 to 3: ord_gra_con, id_gra_tip_con_adq, id_par, cod_ope.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("ord_gra_con", "", true),
                        new ExchangeVariable_Long("id_gra_tip_con_adq", "", true),
                        new ExchangeVariable_Long("id_par", "en dependencia del valor de id_gra_tip_con_adq"),
                        new ExchangeVariable_String("cod_ope", "", true)
                };
                // Start index for the four getters below.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                ExchangeStructure[] complexDefinitions;
                // Only a LisValNue list is registered at this level.
                complexDefinitions = new ExchangeStructure[]{
                        new LisValNue()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
              }

              public Cond() {

                // Public constructor with the name cond.
                this("cond", true, true);

                writeArranger(
                        new StructureArrangerNudeImpl(
                                this
                        )
                );
              }

              /**
               * Instance 0 of the sole val container.
               */
              public LisValNue getLisValNue() throws InvalidRequest {
                return  (LisValNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              }

              /**
               * Slot start + 0, a Long.
               */
              public Long getOrdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
              }

              /**
               * Slot start + 1, a Long.
               */
              public Long getIdGraTipConAdq() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
              }

              /**
               * Slot start + 2, a Long.
               */
              public Long getIdPar() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
              }

              /**
               * Slot start + 3, the String field.
               */
              public String getCodOpe() throws InvalidRequest {
                return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
              }

              /**
               * Val container whose two-field items have no id or lock.
               */
              public static class LisValNue extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, the Val declared below.
                 */
                protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_nue with both flags false.
                 */
                public LisValNue() {
                  this("lis_val_nue", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to this container's own Val.
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Leaf with a Long at position 0 and a String at position 1.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("ord_gra_con_val", "", true),
                            new ExchangeVariable_String("val_decod", "", true)
                    };
                    // Start index for the two getters.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, cast to Long.
                   */
                  public Long getOrdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, cast to String.
                   */
                  public String getValDecod() throws InvalidRequest {
                    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                }

              }

            }

          }

        }

      }

    }

  }

  /**
   * Root-level container whose ser items carry no id_ser or optimist_lock and nest only gra lists
   * of the same kind.
   */
  public static class LisSerNue extends ExchangeStructure {
    private int nInitialComplexDefinition;

    /**
     * Appends one child definition, LisSerNue.Ser.
     */
    protected LisSerNue(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions;
      // Resolves to LisSerNue.Ser, the eleven-field variant.
      complexDefinitions = new ExchangeStructure[]{
              new Ser()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Fixes the name lis_ser_nue with both flags false.
     */
    public LisSerNue() {
      this("lis_ser_nue", false, false);

      writeArranger(
              new StructureArrangerNudeImpl(
                      this
              )
      );
    }

    /**
     * Number of ser items, read from the child at start + 0.
     */
    public int getSerCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    /**
     * Item n cast to LisSerNue.Ser, for n below getSerCount().
     */
    public Ser getSer(int n) throws InvalidRequest
    {
      return ((Ser) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
    }

    /**
     * Eleven simple fields at positions 0 to 10 and a single gra container.
     */
    public static class Ser extends ExchangeStructure {

      /**
       * Start of the eleven simple definitions; getIdParY uses the highest offset, +10.
       */
      private int nInitialSimpleDefinition;
      /**
       * Start of the single gra container.
       */
      private int nInitialComplexDefinition;

      protected Ser(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // The same eleven fields as positions 2 to 12 of LisSerModi.Ser, here starting at 0.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                new ExchangeVariable_Long("id_ser_gen", ", se inserta en CENOPE_CEI_SER_GEN"),
                new ExchangeVariable_String("nom_ser_gen", ""),
                new ExchangeVariable_String("des_ser_gen", ""),
                new ExchangeVariable_String("cod_ord_pol", ""),
                new ExchangeVariable_Long("id_par_tip_g", ""),
                new ExchangeVariable_Long("id_par_g", ""),
                new ExchangeVariable_Long("num_max_par", "", true),
                new ExchangeVariable_Long("id_par_tip_x", "", true),
                new ExchangeVariable_Long("id_par_x", "", true),
                new ExchangeVariable_Long("id_par_tip_y", "", true),
                new ExchangeVariable_Long("id_par_y", "", true)
        };
        // Example: a start index of 0 gives cod_ord_pol slot 3, num_max_par slot 6 and id_par_y
        // slot 10.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        ExchangeStructure[] complexDefinitions;
        // Only a LisGraNue list, resolved to this Ser's own member class.
        complexDefinitions = new ExchangeStructure[]{
                new LisGraNue()
        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Ser() {

        // Public constructor with the name ser.
        this("ser", true, true);

        writeArranger(
                new StructureArrangerNudeImpl(
                        this
                )
        );
      }

      /**
       * Instance 0 of the sole gra container at complex start + 0.
       */
      public LisGraNue getLisGraNue() throws InvalidRequest {
        return  (LisGraNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }

      /**
       * Slot start + 0, a Long.
       */
      public Long getIdSerGen() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
      }

      /**
       * Slot start + 1, a String.
       */
      public String getNomSerGen() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
      }

      /**
       * Slot start + 2, a String.
       */
      public String getDesSerGen() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
      }

      /**
       * Slot start + 3, the last String.
       */
      public String getCodOrdPol() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
      }

      /**
       * Slot start + 4, the first of the g pair.
       */
      public Long getIdParTipG() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
      }

      /**
       * Slot start + 5, the second of the g pair.
       */
      public Long getIdParG() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
      }

      /**
       * Slot start + 6, a Long.
       */
      public Long getNumMaxPar() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
      }

      /**
       * Slot start + 7, the first of the x pair.
       */
      public Long getIdParTipX() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false));
      }

      /**
       * Slot start + 8, the second of the x pair.
       */
      public Long getIdParX() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false));
      }

      /**
       * Slot start + 9, the first of the y pair.
       */
      public Long getIdParTipY() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false));
      }

      /**
       * Slot start + 10, the last simple slot.
       */
      public Long getIdParY() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false));
      }

      /**
       * Gra container under LisSerNue.Ser; same structure name and shape as
       * LisSerModi.Ser.LisGraNue, but a separate class.
       */
      public static class LisGraNue extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Appends one child definition, the Gra declared below.
         */
        protected LisGraNue(String strName, boolean bRepeatable, boolean bMandatory) {
          super(strName, bMandatory, bRepeatable);
          ExchangeStructure[] complexDefinitions;
          complexDefinitions = new ExchangeStructure[]{
                  new Gra()
          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Fixes the name lis_gra_nue with both flags false.
         */
        public LisGraNue() {
          this("lis_gra_nue", false, false);

          writeArranger(
                  new StructureArrangerNudeImpl(
                          this
                  )
          );
        }

        /**
         * Number of gra items, read from the child at start + 0.
         */
        public int getGraCount() throws InvalidRequest
        {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        /**
         * Item n cast to this container's own Gra.
         */
        public Gra getGra(int n) throws InvalidRequest
        {
          return ((Gra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
        }

        /**
         * Seven fields at positions 0 to 6 and one cond container.
         */
        public static class Gra extends ExchangeStructure {

          private int nInitialSimpleDefinition;
          private int nInitialComplexDefinition;

          protected Gra(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Doubles at positions 4 and 5; the other five entries are Long or String.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_gra_gen", ", se inserta en CENOPE_CEI_GRA_GEN"),
                    new ExchangeVariable_String("nom_gra_gen", ""),
                    new ExchangeVariable_String("des_gra_gen", ""),
                    new ExchangeVariable_Long("ord_pri_eva_gra", "", true),
                    new ExchangeVariable_Double("lim_inf_par_x", ""),
                    new ExchangeVariable_Double("lim_sup_par_x", ""),
                    new ExchangeVariable_Long("num_int_x_def", "")
            };
            // Start index for the seven field getters.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            ExchangeStructure[] complexDefinitions;
            // Only a LisCondNue list at this level.
            complexDefinitions = new ExchangeStructure[]{
                    new LisCondNue()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }

          public Gra() {

            // Public constructor with the name gra.
            this("gra", true, true);

            writeArranger(
                    new StructureArrangerNudeImpl(
                            this
                    )
            );
          }

          /**
           * Instance 0 of the sole cond container.
           */
          public LisCondNue getLisCondNue() throws InvalidRequest {
            return  (LisCondNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
          }

          /**
           * Slot start + 0, a Long.
           */
          public Long getIdGraGen() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
          }

          /**
           * Slot start + 1, a String.
           */
          public String getNomGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
          }

          /**
           * Slot start + 2, a String.
           */
          public String getDesGraGen() throws InvalidRequest {
            return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
          }

          /**
           * Slot start + 3, a Long.
           */
          public Long getOrdPriEvaGra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
          }

          /**
           * Slot start + 4, cast to Double.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false));
          }

          /**
           * Slot start + 5, cast to Double.
           */
          public Double getLimSupParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false));
          }

          /**
           * Slot start + 6, a Long.
           */
          public Long getNumIntXDef() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false));
          }

          /**
           * Cond container, the deepest of the *_nue chain that starts at lis_ser_nue.
           */
          public static class LisCondNue extends ExchangeStructure {
            private int nInitialComplexDefinition;

            /**
             * Appends one child definition, the Cond declared below.
             */
            protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory) {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure[] complexDefinitions;
              complexDefinitions = new ExchangeStructure[]{
                      new Cond()
              };
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            }

            /**
             * Fixes the name lis_cond_nue with both flags false.
             */
            public LisCondNue() {
              this("lis_cond_nue", false, false);

              writeArranger(
                      new StructureArrangerNudeImpl(
                              this
                      )
              );
            }

            /**
             * Number of cond items, read from the child at start + 0.
             */
            public int getCondCount() throws InvalidRequest
            {
              return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            /**
             * Item n cast to this container's own Cond.
             */
            public Cond getCond(int n) throws InvalidRequest
            {
              return ((Cond) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
            }

            /**
             * Four-field cond holding a single val container.
             */
            public static class Cond extends ExchangeStructure {

              private int nInitialSimpleDefinition;
              private int nInitialComplexDefinition;

              protected Cond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // ord_gra_con, id_gra_tip_con_adq, id_par and cod_ope at positions 0 to 3.
                ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                        new ExchangeVariable_Long("ord_gra_con", "", true),
                        new ExchangeVariable_Long("id_gra_tip_con_adq", "", true),
                        new ExchangeVariable_Long("id_par", "en dependencia del valor de id_gra_tip_con_adq"),
                        new ExchangeVariable_String("cod_ope", "", true)
                };
                // Start index for the four getters.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                ExchangeStructure[] complexDefinitions;
                // Only a LisValNue list is registered.
                complexDefinitions = new ExchangeStructure[]{
                        new LisValNue()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
              }

              public Cond() {

                // Public constructor with the name cond.
                this("cond", true, true);

                writeArranger(
                        new StructureArrangerNudeImpl(
                                this
                        )
                );
              }

              /**
               * Instance 0 of the sole val container.
               */
              public LisValNue getLisValNue() throws InvalidRequest {
                return  (LisValNue) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
              }

              /**
               * Slot start + 0, a Long.
               */
              public Long getOrdGraCon() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
              }

              /**
               * Slot start + 1, a Long.
               */
              public Long getIdGraTipConAdq() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
              }

              /**
               * Slot start + 2, a Long.
               */
              public Long getIdPar() throws InvalidRequest {
                return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false));
              }

              /**
               * Slot start + 3, the String field.
               */
              public String getCodOpe() throws InvalidRequest {
                return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false));
              }

              /**
               * Val container at the bottom of the lis_ser_nue chain.
               */
              public static class LisValNue extends ExchangeStructure {
                private int nInitialComplexDefinition;

                /**
                 * Appends one child definition, the Val declared below.
                 */
                protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory) {
                  super(strName, bMandatory, bRepeatable);
                  ExchangeStructure[] complexDefinitions;
                  complexDefinitions = new ExchangeStructure[]{
                          new Val()
                  };
                  nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                }

                /**
                 * Fixes the name lis_val_nue with both flags false.
                 */
                public LisValNue() {
                  this("lis_val_nue", false, false);

                  writeArranger(
                          new StructureArrangerNudeImpl(
                                  this
                          )
                  );
                }

                /**
                 * Number of val items, read from the child at start + 0.
                 */
                public int getValCount() throws InvalidRequest
                {
                  return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }

                /**
                 * Item n cast to this container's own Val.
                 */
                public Val getVal(int n) throws InvalidRequest
                {
                  return ((Val) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n));
                }

                /**
                 * Leaf with ord_gra_con_val at position 0 and val_decod at position 1.
                 */
                public static class Val extends ExchangeStructure {

                  private int nInitialSimpleDefinition;

                  protected Val(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName, bMandatory, bRepeatable);
                    ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
                            new ExchangeVariable_Long("ord_gra_con_val", "", true),
                            new ExchangeVariable_String("val_decod", "", true)
                    };
                    // Start index for the two getters.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                  }

                  /**
                   * Public constructor with the name val.
                   */
                  public Val() {

                    this("val", true, true);

                    writeArranger(
                            new StructureArrangerNudeImpl(
                                    this
                            )
                    );
                  }

                  /**
                   * Slot start + 0, cast to Long.
                   */
                  public Long getOrdGraConVal() throws InvalidRequest {
                    return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false));
                  }

                  /**
                   * Slot start + 1, cast to String.
                   */
                  public String getValDecod() throws InvalidRequest {
                    return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false));
                  }

                }

              }

            }

          }

        }

      }

    }

  }

}
