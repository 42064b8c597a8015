/*
 * Reads an insulation state-change request nested four levels deep. The root
 * CenOpePeTrChangeInsuStateIn holds one Data, Data holds one insulations_list, and that list holds
 * repeatable insulation entries. Each entry has insulation_id, old_state, new_state and
 * optimist_lock as Long values. Callers walk down with getData and getInsulationsList, then use
 * getInsulationCount and getInsulation(i). Each level registers its single child in its
 * constructor and reads it back through the base index it stored. Each exists method turns its
 * getter's outcome into a boolean, with InvalidRequest giving false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrChangeInsuStateInRequest extends Request, IValidable
{
    public Data getData() throws InvalidRequest;

    public boolean existsData();

  
    static class __CenOpePeTrChangeInsuStateIn__ extends ExchangeStructure3 
    {
        /**
         * Base index returned by appendComplexDefinitions. Offset 0 is the Data child.
         */
        private int nInitialComplexDefinition;
    
        protected __CenOpePeTrChangeInsuStateIn__( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bRepeatable, bMandatory);
      
            ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[]
            {
                new Data()
            };
            nInitialComplexDefinition = appendComplexDefinitions( pcomplexDefinitions);
        }

        public __CenOpePeTrChangeInsuStateIn__()
        {
            this( "CenOpePeTrChangeInsuStateIn", false, false);
            writeArranger( new StructureArrangerNudeImpl2( this));
        }

        public Data getData() throws InvalidRequest
        {
            // Reads instance 0 of the Data child and casts it to Data.
            return (Data) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance( 0);
        }

        public boolean existsData()
        {
            try
            {
                return getData() != null;
            }
            catch( InvalidRequest ex)
            {
                // An InvalidRequest is reported as false, the same as a null Data.
                return false;
            }
        }
    }


    static class Data extends ExchangeStructure3 
    {
        private int nInitialComplexDefinition;
    
        protected Data( String strName, boolean bRepeatable, boolean bMandatory)
        {
            super( strName, bRepeatable, bMandatory);
      
            ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[]
            {
                new InsulationsList()
            };
            // Data registers InsulationsList as its only complex child, at offset 0 from this
            // base.
            nInitialComplexDefinition = appendComplexDefinitions( pcomplexDefinitions);
        }

        public Data()
        {
            this( "Data", false, false);
            writeArranger( new StructureArrangerNudeImpl2( this));
        }

        public InsulationsList getInsulationsList() throws InvalidRequest
        {
            // Reads instance 0 of the insulations_list child.
            return (InsulationsList) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance( 0);
        }

        public boolean existsInsulationsList()
        {
            try
            {
                return getInsulationsList() != null;
            }
            catch( InvalidRequest ex)
            {
                return false;
            }
        }



        public static class InsulationsList extends ExchangeStructure3 
        {
            private int nInitialComplexDefinition;
      
            protected InsulationsList( String strName, boolean bRepeatable, boolean bMandatory)
            {
                super( strName, bRepeatable, bMandatory);
        
                ExchangeStructure pcomplexDefinitions[] = new ExchangeStructure[]
                {
                    new Insulation()
                };
                nInitialComplexDefinition = appendComplexDefinitions( pcomplexDefinitions);
            }

            public InsulationsList()
            {
                // By the parameter names, the list is not repeatable and is mandatory. This is the
                // only level here created with mandatory set to true.
                this( "insulations_list", false, true);
                writeArranger( new StructureArrangerNudeImpl2( this));
            }

            /**
             * Number of insulation instances. Indices for getInsulation start at 0, as
             * readInstance(0) does elsewhere, so a count of 3 pairs with indices 0, 1 and 2.
             */
            public int getInsulationCount() throws InvalidRequest
            {
                return readFinalStructureForRead( nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Insulation getInsulation( int nIndex) throws InvalidRequest
            {
                // nIndex is passed unchecked to readInstance. Callers bound it with
                // getInsulationCount.
                return (Insulation) readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance( nIndex);
            }

            public boolean existsInsulation()
            {
                try
                {
                    // Uses the instance count rather than a null check, so a list with no entries
                    // gives false even though the list itself was read.
                    return getInsulationCount() > 0;
                }
                catch( InvalidRequest ex)
                {
                    return false;
                }
            }



            public static class Insulation extends ExchangeStructure3 
            {
                private int nInitialSimpleDefinition;
          
                protected Insulation( String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super( strName, bRepeatable, bMandatory);
            
                    ExchangeVariable psimpleDefinitions[] = new ExchangeVariable[]
                    {
                        new ExchangeVariable_Long( "insulation_id", "Id. del aislamiento que cambia de estado", true),
                        new ExchangeVariable_Long( "old_state", "Estado anterior del aislamiento", true),
                        new ExchangeVariable_Long( "new_state", "Nuevo estado del aislamiento", true),
                        new ExchangeVariable_Long( "optimist_lock", "", true)
                    };
                    nInitialSimpleDefinition = appendSimpleDefinitions( psimpleDefinitions);
                }

                public Insulation()
                {
                    // By the parameter names, an insulation is repeatable and not mandatory, so
                    // the list may hold many entries.
                    this( "insulation", true, false);
                    writeArranger( new StructureArrangerNudeImpl2( this));
                }

                public Long getInsulationId() throws InvalidRequest
                {
                    // The cast to Long matches the ExchangeVariable_Long declared at offset 0.
                    return (Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 0], false);
                }

                public boolean existsInsulationId()
                {
                    try
                    {
                        return getInsulationId() != null;
                    }
                    catch( InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Long getOldState() throws InvalidRequest
                {
                    return (Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 1], false);
                }

                public boolean existsOldState()
                {
                    try
                    {
                        // Returns true only when old_state reads as non-null without an
                        // InvalidRequest.
                        return getOldState() != null;
                    }
                    catch( InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Long getNewState() throws InvalidRequest
                {
                    return (Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 2], false);
                }

                public boolean existsNewState()
                {
                    try
                    {
                        return getNewState() != null;
                    }
                    catch( InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Long getOptimistLock() throws InvalidRequest
                {
                    // Offset 3 is the last simple definition, optimist_lock, and is read and cast
                    // like the other three.
                    return (Long) readFieldValue( simpleDefinitions[ nInitialSimpleDefinition + 3], false);
                }

                public boolean existsOptimistLock()
                {
                    try
                    {
                        return getOptimistLock() != null;
                    }
                    catch( InvalidRequest ex)
                    {
                        return false;
                    }
                }
            }
        }
    }
}
