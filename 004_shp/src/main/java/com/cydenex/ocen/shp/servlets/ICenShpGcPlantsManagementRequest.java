/*
 * Describes the shape of a plant management request and gives typed, read-only access to its
 * parsed values. The root structure registers four sections, none repeatable or mandatory: plants,
 * contract assignments, taxes and tax deletions. Each section registers one repeatable record
 * type, and each record registers its scalar fields. Every getter adds a fixed offset to the base
 * index returned at registration, looks the value up through the inherited framework methods, and
 * casts it to the Java type of the declared variable. The exists methods wrap these getters and
 * return false both for a null value and for an InvalidRequest, so a caller that must tell the two
 * apart has to call the getter itself.
 */
package com.cydenex.ocen.shp.servlets;

import java.util.Date;

/**
 * The contract a servlet reads the request through; the nested __CenShpGcPlantsManagement__ class
 * defines getters with these same signatures.
 */
public interface ICenShpGcPlantsManagementRequest extends isf.servlets.Request, isf.servlets.IValidable
{

    /**
     * May throw InvalidRequest; existsPlantMng turns both that case and a null result into false.
     */
    public PlantMng getPlantMng () throws isf.servlets.InvalidRequest;

    public boolean existsPlantMng ();



    



    public Contracts getContracts () throws isf.servlets.InvalidRequest;

    public boolean existsContracts ();



    



    public Impuestos getImpuestos () throws isf.servlets.InvalidRequest;

    public boolean existsImpuestos ();



    



    /**
     * Section of taxes to remove, where each entry carries only a tax id.
     */
    public ImpuestosDelete getImpuestosDelete () throws isf.servlets.InvalidRequest;

    public boolean existsImpuestosDelete ();



    

    /**
     * Root structure named CenShpGcPlantsManagement; the getter offsets depend on the order in
     * which its constructor registers the sections.
     */
    public static class 
            __CenShpGcPlantsManagement__
        extends isf.servlets.ExchangeStructure3
    {        
        /**
         * Base index returned by appendComplexDefinitions; the getters add 0 to 3, following the
         * order of the array in the constructor, so reordering that array without changing the
         * offsets makes each cast read the wrong section.
         */
        private int nInitialComplexDefinition;

        /**
         * Instance field, so this holds one value per request object rather than one for the whole
         * class.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session() {protected isf.servlets.Session initialValue () { return new isf.servlets.Session(); }};

        /**
         * Builds one instance of each section and registers them as a single block; this protected
         * form lets the caller choose the name and flags.
         */
        protected __CenShpGcPlantsManagement__ (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new PlantMng(),
                new Contracts(),
                new Impuestos(),
                new ImpuestosDelete(),
                };

            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public __CenShpGcPlantsManagement__ ()
        {
            // The root is registered as neither repeatable nor mandatory.
            this ("CenShpGcPlantsManagement", false, false);
            // The arranger is installed only here, so a subclass that uses the protected
            // constructor gets none and must install its own.
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }

        void writeSession (isf.servlets.Session session)
        {
            // Because SESSION is held per instance, this replaces only this instance's session.
            SESSION = session;
        }

        /**
         * Returns the session created with this instance, unless writeSession has replaced it
         * since.
         */
        isf.servlets.Session readSession ()
        {
            return SESSION;
        }

                

        public PlantMng getPlantMng () throws isf.servlets.InvalidRequest
        {
            // The section is not repeatable, so only instance 0 is read; existsPlantMng treats a
            // null result as absent.
            return (PlantMng) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsPlantMng ()
        {
            // Any InvalidRequest is swallowed and reported as false, so an unreadable section
            // looks the same as a missing one.
            try
            {
                return getPlantMng() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


                

        public Contracts getContracts () throws isf.servlets.InvalidRequest
        {
            // Offset 1 selects Contracts, the second entry registered in the constructor.
            return (Contracts) readFinalStructureForRead (nInitialComplexDefinition + 1).readInstance(0);
        }

        public boolean existsContracts ()
        {
            try
            {
                return getContracts() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


                

        public Impuestos getImpuestos () throws isf.servlets.InvalidRequest
        {
            // Offset 2 selects Impuestos, the third registered entry.
            return (Impuestos) readFinalStructureForRead (nInitialComplexDefinition + 2).readInstance(0);
        }

        public boolean existsImpuestos ()
        {
            try
            {
                return getImpuestos() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


                

        public ImpuestosDelete getImpuestosDelete () throws isf.servlets.InvalidRequest
        {
            // Offset 3 selects ImpuestosDelete, the last registered entry.
            return (ImpuestosDelete) readFinalStructureForRead (nInitialComplexDefinition + 3).readInstance(0);
        }

        public boolean existsImpuestosDelete ()
        {
            try
            {
                return getImpuestosDelete() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


        
    }


    


    /**
     * Section holding zero or more Plant records; its only child is repeatable, so it exposes a
     * count and an index-based getter instead of a single instance.
     */
    public static class PlantMng
        extends isf.servlets.ExchangeStructure3
    {        
        /**
         * Base index of the single child definition; only offset 0 is used.
         */
        private int nInitialComplexDefinition;

        protected PlantMng (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new Plant(),
                };

            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public PlantMng ()
        {
            this ("PlantMng", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }




                

        public int getPlantCount () throws isf.servlets.InvalidRequest
        {
            // Number of Plant records present; valid indexes for getPlant run from 0 to this value
            // minus 1.
            return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Plant getPlant (int n) throws isf.servlets.InvalidRequest
        {
            // n is not range-checked here; an index outside 0 to count minus 1 is handled by
            // whatever readInstance does with it.
            return (Plant) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance(n);
        }

        public boolean existsPlant ()
        {
            try
            {
                // Tests the count rather than null, so a count of 0 gives false, and so does an
                // InvalidRequest.
                return getPlantCount() > 0;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


        

        /**
         * One plant record with five scalar fields, read by position from plant_id at 0 to
         * optimist_lock at 4.
         */
        public static class Plant
        extends isf.servlets.ExchangeStructure3
    {

            /**
             * Base index from appendSimpleDefinitions; each getter adds its field's position in
             * the array below.
             */
            private int nInitialSimpleDefinition;

            protected Plant (String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bRepeatable, bMandatory);

                // This order fixes the offsets used by the getters, and each entry's variable type
                // fixes its cast: a Long variable is read back as Long and a String variable as
                // String. Swapping two entries makes a getter return the wrong field or fail its
                // cast.
                isf.servlets.ExchangeVariable[] simpleDefinitions =
                {
                    new isf.servlets.ExchangeVariable_Long ("plant_id", "Plant Id"),
                    new isf.servlets.ExchangeVariable_String ("plant_code", "Plant code"),
                    new isf.servlets.ExchangeVariable_String ("plant_desc", "Plant description"),
                    new isf.servlets.ExchangeVariable_String ("plant_titular", "Titular de la Planta"),
                    new isf.servlets.ExchangeVariable_Long ("optimist_lock", "Optimist Lock"),
                    };

                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public Plant ()
            {
                // true marks Plant as repeatable, which is what lets PlantMng hold several of
                // them.
                this ("Plant", true, false);
                writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
            }



        

                


        public Long getPlantId () throws isf.servlets.InvalidRequest
        {
            // Reads plant_id at base plus 0 and casts it to Long to match its
            // ExchangeVariable_Long definition.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);

        }

        public boolean existsPlantId ()
        {
            try
            {
                // A null value means the field was not supplied; that and an InvalidRequest both
                // give false.
                return getPlantId() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getPlantCode () throws isf.servlets.InvalidRequest
        {
            // plant_code at offset 1, declared as a String variable.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);

        }

        public boolean existsPlantCode ()
        {
            try
            {
                return getPlantCode() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getPlantDesc () throws isf.servlets.InvalidRequest
        {
            // plant_desc at offset 2.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false);

        }

        public boolean existsPlantDesc ()
        {
            try
            {
                return getPlantDesc() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getPlantTitular () throws isf.servlets.InvalidRequest
        {
            // plant_titular at offset 3.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], false);

        }

        public boolean existsPlantTitular ()
        {
            try
            {
                return getPlantTitular() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getOptimistLock () throws isf.servlets.InvalidRequest
        {
            // optimist_lock at offset 4, the last field; this class only passes the value through
            // and never compares it.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], false);

        }

        public boolean existsOptimistLock ()
        {
            try
            {
                return getOptimistLock() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


            }     

        }
    


    


    /**
     * Section of zero or more Assignment records, built and read the same way as PlantMng.
     */
    public static class Contracts
        extends isf.servlets.ExchangeStructure3
    {        
        private int nInitialComplexDefinition;

        protected Contracts (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new Assignment(),
                };

            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public Contracts ()
        {
            this ("Contracts", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }




                

        public int getAssignmentCount () throws isf.servlets.InvalidRequest
        {
            // The upper bound for getAssignment is this count minus 1.
            return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Assignment getAssignment (int n) throws isf.servlets.InvalidRequest
        {
            // As in getPlant, n is passed to readInstance without a range check.
            return (Assignment) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance(n);
        }

        public boolean existsAssignment ()
        {
            try
            {
                // Gives false for an empty list, such as a count of 0, and also when the count
                // cannot be read.
                return getAssignmentCount() > 0;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


        

        /**
         * One assignment record with seven scalar fields, from assing_id at offset 0 to
         * optimist_lock at 6.
         */
        public static class Assignment
        extends isf.servlets.ExchangeStructure3
    {

            private int nInitialSimpleDefinition;

            protected Assignment (String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bRepeatable, bMandatory);

                // initial_date and final_date are declared as String variables, so their getters
                // return the raw text and any date parsing is left to the caller, whereas
                // fecha_ent_vigor in Impuesto is a Date variable.
                isf.servlets.ExchangeVariable[] simpleDefinitions =
                {
                    new isf.servlets.ExchangeVariable_Long ("assing_id", "Assignment Id"),
                    new isf.servlets.ExchangeVariable_Long ("plant_id", "Plant Id"),
                    new isf.servlets.ExchangeVariable_String ("contract", "Contract code"),
                    new isf.servlets.ExchangeVariable_String ("initial_date", "Fecha de Inicio"),
                    new isf.servlets.ExchangeVariable_String ("final_date", "Fecha de Fin"),
                    new isf.servlets.ExchangeVariable_Long ("client", "Client Id"),
                    new isf.servlets.ExchangeVariable_Long ("optimist_lock", "Optimist Lock"),
                    };

                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public Assignment ()
            {
                this ("Assignment", true, false);
                writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
            }



        

                


        /**
         * Reads assing_id at offset 0.
         */
        public Long getAssingId () throws isf.servlets.InvalidRequest
        {
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);

        }

        public boolean existsAssingId ()
        {
            try
            {
                return getAssingId() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getPlantId () throws isf.servlets.InvalidRequest
        {
            // plant_id at offset 1; it has the same name as the Plant field but is a separate
            // definition within this record.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);

        }

        public boolean existsPlantId ()
        {
            try
            {
                return getPlantId() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getContract () throws isf.servlets.InvalidRequest
        {
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false);

        }

        public boolean existsContract ()
        {
            try
            {
                return getContract() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getInitialDate () throws isf.servlets.InvalidRequest
        {
            // initial_date at offset 3 comes back as a String, not a Date.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], false);

        }

        public boolean existsInitialDate ()
        {
            try
            {
                return getInitialDate() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getFinalDate () throws isf.servlets.InvalidRequest
        {
            // final_date at offset 4, also returned as a String.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], false);

        }

        public boolean existsFinalDate ()
        {
            try
            {
                return getFinalDate() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getClient () throws isf.servlets.InvalidRequest
        {
            // client at offset 5, declared as a Long variable.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], false);

        }

        public boolean existsClient ()
        {
            try
            {
                return getClient() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getOptimistLock () throws isf.servlets.InvalidRequest
        {
            // optimist_lock at offset 6, the last of the seven fields.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 6], false);

        }

        public boolean existsOptimistLock ()
        {
            try
            {
                return getOptimistLock() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


            }     

        }
    


    


    /**
     * Section of zero or more Impuesto records, built and read the same way as PlantMng.
     */
    public static class Impuestos
        extends isf.servlets.ExchangeStructure3
    {        
        private int nInitialComplexDefinition;

        protected Impuestos (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new Impuesto(),
                };

            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public Impuestos ()
        {
            this ("Impuestos", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }




                

        public int getImpuestoCount () throws isf.servlets.InvalidRequest
        {
            // The upper bound for getImpuesto is this count minus 1.
            return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount();
        }

        public Impuesto getImpuesto (int n) throws isf.servlets.InvalidRequest
        {
            return (Impuesto) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance(n);
        }

        public boolean existsImpuesto ()
        {
            try
            {
                // A count of 0 or an InvalidRequest both give false.
                return getImpuestoCount() > 0;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


        

        /**
         * Tax record with six fields; it is the only record here that mixes Long, String, Double
         * and Date variables.
         */
        public static class Impuesto
        extends isf.servlets.ExchangeStructure3
    {

            private int nInitialSimpleDefinition;

            protected Impuesto (String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bRepeatable, bMandatory);

                // Each getter's cast must match the variable type at the same position: Long at 0
                // and 1, String at 2, Double at 3, Date at 4 and Long at 5.
                isf.servlets.ExchangeVariable[] simpleDefinitions =
                {
                    new isf.servlets.ExchangeVariable_Long ("id_impuesto", "Assignment Id"),
                    new isf.servlets.ExchangeVariable_Long ("id_planta", "Plant Id"),
                    new isf.servlets.ExchangeVariable_String ("tipo_impuesto", "Tipo de Impuesto"),
                    new isf.servlets.ExchangeVariable_Double ("porcentaje", "Porcentaje a aplicar"),
                    new isf.servlets.ExchangeVariable_Date ("fecha_ent_vigor", "Fecha de Entrada en Vigor"),
                    new isf.servlets.ExchangeVariable_Long ("optimist_lock", "Optimist Lock"),
                    };

                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public Impuesto ()
            {
                this ("Impuesto", true, false);
                writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
            }



        

                


        public Long getIdImpuesto () throws isf.servlets.InvalidRequest
        {
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);

        }

        public boolean existsIdImpuesto ()
        {
            try
            {
                return getIdImpuesto() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getIdPlanta () throws isf.servlets.InvalidRequest
        {
            // id_planta at offset 1, read as Long.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 1], false);

        }

        public boolean existsIdPlanta ()
        {
            try
            {
                return getIdPlanta() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public String getTipoImpuesto () throws isf.servlets.InvalidRequest
        {
            // tipo_impuesto at offset 2, returned as free text.
            return (String) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 2], false);

        }

        public boolean existsTipoImpuesto ()
        {
            try
            {
                return getTipoImpuesto() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Double getPorcentaje () throws isf.servlets.InvalidRequest
        {
            // Cast to Double to match ExchangeVariable_Double; the percentage is returned as
            // supplied, with no range check here.
            return (Double) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 3], false);

        }

        public boolean existsPorcentaje ()
        {
            try
            {
                return getPorcentaje() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Date getFechaEntVigor () throws isf.servlets.InvalidRequest
        {
            // Returns a java.util.Date, which is why the file imports it; any conversion from the
            // request text happens outside this class.
            return (Date) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 4], false);

        }

        public boolean existsFechaEntVigor ()
        {
            try
            {
                return getFechaEntVigor() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


        


                


        public Long getOptimistLock () throws isf.servlets.InvalidRequest
        {
            // optimist_lock at offset 5, the last field of this record.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 5], false);

        }

        public boolean existsOptimistLock ()
        {
            try
            {
                return getOptimistLock() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


            }     

        }
    


    


    /**
     * Section of taxes to delete; each ImpuestoDelete carries only id_impuesto, unlike the full
     * Impuesto record.
     */
    public static class ImpuestosDelete
        extends isf.servlets.ExchangeStructure3
    {        
        private int nInitialComplexDefinition;

        protected ImpuestosDelete (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions =
            {
                new ImpuestoDelete(),
                };

            nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }

        public ImpuestosDelete ()
        {
            this ("ImpuestosDelete", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }




                

        public int getImpuestoDeleteCount () throws isf.servlets.InvalidRequest
        {
            // The upper bound for getImpuestoDelete is this count minus 1.
            return readFinalStructureForRead (nInitialComplexDefinition + 0).readInstanceCount();
        }

        public ImpuestoDelete getImpuestoDelete (int n) throws isf.servlets.InvalidRequest
        {
            // n is passed to readInstance without a range check.
            return (ImpuestoDelete) readFinalStructureForRead (nInitialComplexDefinition + 0).readInstance(n);
        }

        public boolean existsImpuestoDelete ()
        {
            try
            {
                // A count of 0 or an InvalidRequest both give false.
                return getImpuestoDeleteCount() > 0;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }         

        


        

        /**
         * Repeatable record with a single Long field.
         */
        public static class ImpuestoDelete
        extends isf.servlets.ExchangeStructure3
    {

            private int nInitialSimpleDefinition;

            protected ImpuestoDelete (String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bRepeatable, bMandatory);

                isf.servlets.ExchangeVariable[] simpleDefinitions =
                {
                    new isf.servlets.ExchangeVariable_Long ("id_impuesto", "Assignment Id"),
                    };

                nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            }

            public ImpuestoDelete ()
            {
                this ("ImpuestoDelete", true, false);
                writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
            }



        

                


        public Long getIdImpuesto () throws isf.servlets.InvalidRequest
        {
            // This is the only field, so the offset is always 0.
            return (Long) readFieldValue (simpleDefinitions[nInitialSimpleDefinition + 0], false);

        }

        public boolean existsIdImpuesto ()
        {
            try
            {
                return getIdImpuesto() != null;
            }
            catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

            


            }     

        }
    


    }
