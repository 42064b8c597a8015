/*
 * Declares the request that carries one header record and a list of detail rows, wrapped as root,
 * then CenOpeDegeAltaList, then a header (CenOpeDegeDescargo) and a detail block
 * (CenOpeDegeDetalle). Each structure registers its children or fields in its constructor and
 * keeps the base offset returned by the append call. Each getter then reads base plus a fixed
 * position, so array order and getter offsets must match. Callers walk from root to list to header
 * or detail, then loop over detail rows by count and index. Each row carries a node code and two
 * power values.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeDegeDeinAltaRequest extends isf.servlets.Request, isf.servlets.IValidable {

public CenOpeDegeAltaList getCenOpeDegeAltaList() throws isf.servlets.InvalidRequest;

static class __CenOpeDegeDeinAlta__ extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected __CenOpeDegeDeinAlta__(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        // super takes mandatory before repeatable, reversed from this constructor's parameters;
        // the public constructor below passes false for both.
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new CenOpeDegeAltaList(),
         };
         // Base offset for the single child, which getCenOpeDegeAltaList reads at offset 0.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public __CenOpeDegeDeinAlta__() {
            this( "CenOpeDegeDeinAlta", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        public CenOpeDegeAltaList getCenOpeDegeAltaList() throws isf.servlets.InvalidRequest {
            // Reads only instance 0, even though CenOpeDegeAltaList is built repeatable, so any
            // further instances are not reached through this getter.
            return (CenOpeDegeAltaList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
   } // of class
static class  CenOpeDegeAltaList extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected CenOpeDegeAltaList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new CenOpeDegeDescargo(),
            new CenOpeDegeDetalle(),
         };
         // Array order fixes the offsets: CenOpeDegeDescargo sits at base + 0 and
         // CenOpeDegeDetalle at base + 1. Swapping the entries without swapping the getters would
         // hand each cast the other type and fail with ClassCastException.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public CenOpeDegeAltaList() {
            // Built repeatable and not mandatory, unlike the root, which is neither.
            this( "CenOpeDegeAltaList", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        public CenOpeDegeDescargo getCenOpeDegeDescargo() throws isf.servlets.InvalidRequest {
            // Header and detail are each read at instance 0, although both are built repeatable.
            return (CenOpeDegeDescargo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
        public CenOpeDegeDetalle getCenOpeDegeDetalle() throws isf.servlets.InvalidRequest {
            return (CenOpeDegeDetalle) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }
        
   public static class CenOpeDegeDescargo extends isf.servlets.ExchangeStructure {
      private int nInitialField;
      protected CenOpeDegeDescargo(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         // Nineteen fields are registered in this order, and the getters use offsets 0 to 18 in
         // the same order. For example, getIdDegeEstado reads base + 15 and getNumMinRepEmerg
         // reads base + 18, so an insertion must shift every later getter.
         isf.servlets.ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","", true),
            new isf.servlets.ExchangeVariable_String("cod_repos",""),
            new isf.servlets.ExchangeVariable_String("cod_usu_solicitud","", true),
            new isf.servlets.ExchangeVariable_String("des_comentario",""),
            new isf.servlets.ExchangeVariable_String("des_trabajo_a_realizar",""),
            new isf.servlets.ExchangeVariable_String("f_f_repos","HH:mi"),
            new isf.servlets.ExchangeVariable_String("f_i_repos","HH:mi"),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_int_ts",""),
            new isf.servlets.ExchangeVariable_Date("fec_hor_fin_repos",""),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_rev_ts",""),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_fin_ts",""),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_int_ts",""),
            new isf.servlets.ExchangeVariable_Date("fec_hor_ini_repos",""),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_rev_ts",""),
            new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_ts",""),
            new isf.servlets.ExchangeVariable_Long("id_dege_estado","", true),
            new isf.servlets.ExchangeVariable_Long("id_dein_descargo","", true),
            new isf.servlets.ExchangeVariable_Long("id_inge_rel_motivo_tipogr",""),
            new isf.servlets.ExchangeVariable_Long("num_min_rep_emerg",""),
         };
         nInitialField = appendFields(fields);
      } // of constructor
      public CenOpeDegeDescargo() {
         this("CenOpeDegeDescargo",true,false);
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      } // of constructor
      
        public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
            // The five String getters from here on read with false and return the value as read,
            // with no unboxing.
            return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
        }
        
        public java.lang.String getCodRepos() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 1], false);
        }
        
        public java.lang.String getCodUsuSolicitud() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
        }
        
        public java.lang.String getDesComentario() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 3], false);
        }
        
        public java.lang.String getDesTrabajoARealizar() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 4], false);
        }
        
        /**
         * f_f_repos and f_i_repos carry the pattern "HH:mi" as their second argument, yet their
         * getters return String, not Date.
         */
        public java.lang.String getFFRepos() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 5], false);
        }
        
        public java.lang.String getFIRepos() throws isf.servlets.InvalidRequest {
            return (java.lang.String) readFieldValue(fields[nInitialField + 6], false);
        }
        
        /**
         * Both the DateTime fields (the _ts names) and the Date fields (the _repos names) come
         * back as java.util.Date.
         */
        public java.util.Date getFecHorFinIntTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 7], false);
        }
        
        public java.util.Date getFecHorFinRepos() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 8], false);
        }
        
        public java.util.Date getFecHorFinRevTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 9], false);
        }
        
        public java.util.Date getFecHorFinTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 10], false);
        }
        
        public java.util.Date getFecHorIniIntTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 11], false);
        }
        
        public java.util.Date getFecHorIniRepos() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 12], false);
        }
        
        public java.util.Date getFecHorIniRevTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 13], false);
        }
        
        public java.util.Date getFecHorIniTs() throws isf.servlets.InvalidRequest {
            return (java.util.Date) readFieldValue(fields[nInitialField + 14], false);
        }
        
        public long getIdDegeEstado() throws isf.servlets.InvalidRequest {
            // The two ids read with true are returned as primitive long. Unboxing means a null
            // from readFieldValue would throw NullPointerException instead of reaching the caller.
            return ((Long) (readFieldValue(fields[nInitialField + 15], true))).longValue();
        }
        
        public long getIdDeinDescargo() throws isf.servlets.InvalidRequest {
            return ((Long) (readFieldValue(fields[nInitialField + 16], true))).longValue();
        }
        
        public java.lang.Long getIdIngeRelMotivoTipogr() throws isf.servlets.InvalidRequest {
            // The last two Long fields read with false and stay as java.lang.Long, which, unlike
            // the primitive getters, can carry null to the caller.
            return (java.lang.Long) readFieldValue(fields[nInitialField + 17], false);
        }
        
        public java.lang.Long getNumMinRepEmerg() throws isf.servlets.InvalidRequest {
            return (java.lang.Long) readFieldValue(fields[nInitialField + 18], false);
        }
        
   } // of class
   public static class CenOpeDegeDetalle extends isf.servlets.ExchangeStructure {
      private int nInitialComplexDefinition;
      protected CenOpeDegeDetalle(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
         
         isf.servlets.ExchangeStructure[] complexDefinitions = {
            new CenOpeDegeDetalleList(),
         };
         // CenOpeDegeDetalle registers no fields of its own, only the row list at base + 0.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        
        }
        public CenOpeDegeDetalle() {
            this( "CenOpeDegeDetalle", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        } // of constructor
        
        public int getCenOpeDegeDetalleListCount() throws isf.servlets.InvalidRequest {
            // Number of rows in the list. For two rows, getCenOpeDegeDetalleList is then called
            // with n = 0 and n = 1.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public CenOpeDegeDetalleList getCenOpeDegeDetalleList(int n) throws isf.servlets.InvalidRequest {
            return (CenOpeDegeDetalleList) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }
        
   public static class CenOpeDegeDetalleList extends isf.servlets.ExchangeStructure {
      private int nInitialField;
      protected CenOpeDegeDetalleList(java.lang.String strName, boolean bRepeatable, boolean bMandatory) {
         super(strName, bMandatory, bRepeatable);
         // Row layout: node code at base + 0, available power at base + 1 and nominal power at
         // base + 2, matched in that order by the three getters below.
         isf.servlets.ExchangeVariable[] fields = {
            new isf.servlets.ExchangeVariable_String("cod_nodo_asociado","", true),
            new isf.servlets.ExchangeVariable_Double("pot_disponible","", true),
            new isf.servlets.ExchangeVariable_Double("pot_nominal","", true),
         };
         nInitialField = appendFields(fields);
      } // of constructor
      public CenOpeDegeDetalleList() {
         // Each row is built with repeatable true and mandatory true. Multiple rows are reached
         // through the parent's count and index.
         this("CenOpeDegeDetalleList",true,true);
         writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      } // of constructor
      
        public java.lang.String getCodNodoAsociado() throws isf.servlets.InvalidRequest {
            // Reads with false and returns a String, while the two Double getters read with true
            // and unbox to primitive double.
            return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
        }
        
        public double getPotDisponible() throws isf.servlets.InvalidRequest {
            // Unboxing to double means a null value would throw NullPointerException here.
            return ((Double) (readFieldValue(fields[nInitialField + 1], true))).doubleValue();
        }
        
        public double getPotNominal() throws isf.servlets.InvalidRequest {
            return ((Double) (readFieldValue(fields[nInitialField + 2], true))).doubleValue();
        }
        
   } // of class

   } // of class

   } // of class

} // of interface
