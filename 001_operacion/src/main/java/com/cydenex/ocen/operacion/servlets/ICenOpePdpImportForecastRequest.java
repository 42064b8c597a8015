/*
 * Describes the request for the CenOpePdpImportForecast operation as a tree of ExchangeStructure3
 * types and gives typed read access to it. The root holds one Forecast, which holds a Long year
 * and a list of Derivation entries. Each Derivation holds a derivation_code String and one Causas,
 * Causas holds a list of Periods, and each Periods holds a causa String and a list of Period
 * entries, each with a Long month and a Double forecast_value. Every constructor appends its
 * definitions and keeps the base offsets returned, and every getter reads through those offsets.
 * Each existsX returns false when its getter throws InvalidRequest, and also on a null object
 * value or, for lists, a count of zero.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePdpImportForecastRequest extends Request, IValidable {
    public Forecast getForecast() throws InvalidRequest;
    public boolean existsForecast();
    static class __CenOpePdpImportForecast__ extends ExchangeStructure3 {
        /**
         * Offset returned when the Forecast definition is appended; getForecast reads the child
         * slot at this offset plus 0.
         */
        private int nInitialComplexDefinition;
        /**
         * This field is held per instance of this nested class. writeSession replaces it for that
         * instance only. The class of the same name in the result interface is a
         * separate type with its own field.
         */
        Session SESSION = 
            new Session() {
            protected Session initialValue() {
                return new Session();
            }
        };
        protected __CenOpePdpImportForecast__(String strName,
                                            boolean bRepeatable,
                                            boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // This single Forecast instance serves as the definition of the root's only child
            // slot.
            ExchangeStructure[] complexDefinitions =
                new ExchangeStructure[] {new Forecast()
                                       };
            // The getters add their index to this stored value rather than assume the child sits
            // at position zero.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        public __CenOpePdpImportForecast__() {
            // Passes false for both bRepeatable and bMandatory, and attaches the arranger only
            // after the delegated constructor has appended the Forecast definition.
            this("CenOpePdpImportForecast", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));

        }

        void writeSession(Session session) {
            SESSION = session;
        }

        Session readSession() {
            return SESSION;
        }

        /**
         * Returns only instance 0 of the Forecast slot. A full read down to one value chains the
         * getters, for example
         * getForecast().getDerivation(i).getCausas().getPeriods(j).getPeriod(k).getForecastValue(),
         * and any step can throw InvalidRequest.
         */
        public Forecast getForecast() throws InvalidRequest {
           return

               ((Forecast)
                 this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
        }

        /**
         * Returns false either when the read throws InvalidRequest or when instance 0 is null; no
         * other exception type is caught here.
         */
        public boolean existsForecast() {
            try{
              return getForecast()!=null;
            }catch(InvalidRequest ex){
              return false;
            }
        }
       }
	   /**
	    * Second level of the tree, with one simple field, year, and one complex child, the
	    * Derivation list. Its no-arg constructor names it forecast and passes false for both
	    * bRepeatable and bMandatory.
	    */
	   static class Forecast extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        protected Forecast(String strName,
                                            boolean bRepeatable,
                                            boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            ExchangeVariable[] simpleDefinitions =
                new ExchangeVariable[] {new ExchangeVariable_Long("year",
                                                        "", true)
                                       };
            // The simple and complex definitions are appended by separate calls, each returning
            // its own offset. For that reason this class keeps two base fields: year is read at
            // the simple base plus 0, and Derivation at the complex base plus 0.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure[] complexDefinitions =
                new ExchangeStructure[] {new Derivation()
                                       };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        public Forecast() {
            this("forecast", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));

        }
                /**
                 * Counts the Derivation instances in the child slot. existsDerivation treats a
                 * count of zero as absent, so to it an empty list and a failed read look the same.
                 */
                public int getDerivationCount() throws InvalidRequest  {
                    return  this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                }
                /**
                 * n goes straight to readInstance with no range check here, so callers keep 0 <= n
                 * < getDerivationCount(). The result is cast to Derivation.
                 */
                public Derivation getDerivation(int n) throws InvalidRequest  {
                    return   (Derivation) this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                }
                public boolean existsDerivation() {
                    try{
                       return getDerivationCount()>0;
                    }catch(InvalidRequest ex){
                      return false;
                    }
                }
                /**
                 * year is read with true as the second argument and unboxed to a primitive long.
                 * existsYear checks only that this call does not throw InvalidRequest.
                 */
                public long getYear() throws InvalidRequest  {
                    return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
                }
                public boolean existsYear() {
                    try{
                       getYear();
                       return true;
                    }catch(InvalidRequest ex){
                      return false;
                    }
                }
		/**
		 * Entry of the Derivation list. Its no-arg constructor passes true for bRepeatable, which
		 * matches its use as a counted list through getDerivationCount and getDerivation(n).
		 */
		public static class Derivation extends ExchangeStructure3 {
                    private int nInitialSimpleDefinition;
                    private int nInitialComplexDefinition;
                    protected Derivation(String strName,
                                                        boolean bRepeatable,
                                                        boolean bMandatory) {
                        super(strName, bRepeatable, bMandatory);
                        ExchangeVariable[] simpleDefinitions =
                            new ExchangeVariable[] {new ExchangeVariable_String("derivation_code",
                                                                    "", true)
                                                   };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                        ExchangeStructure[] complexDefinitions =
                            new ExchangeStructure[] {new Causas()
                                                   };
                        // Keeps the complex base for the single Causas child, which getCausas
                        // reads at this offset plus 0.
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                    }

                    public Derivation() {
                        this("derivation", true, false);
                        writeArranger(new StructureArrangerNudeImpl2(this));

                    }
                                /**
                                 * Reads instance 0 of the Causas slot, the same pattern
                                 * getForecast uses at the root.
                                 */
                                public Causas getCausas() throws InvalidRequest  {
                                   return

                                       ((Causas)
                                         this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0));
                                }
                                public boolean existsCausas() {
                                    try{
                                      return getCausas()!=null;
                                    }catch(InvalidRequest ex){
                                      return false;
                                    }
                                }
                                /**
                                 * Unlike the Long and Double getters, String values are read with
                                 * false and returned without unboxing. That is why
                                 * existsDerivationCode tests the result for null as well as
                                 * catching InvalidRequest.
                                 */
                                public String getDerivationCode() throws InvalidRequest  {
                                    return ((String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
                                }
                                public boolean existsDerivationCode() {
                                    try{
                                       return getDerivationCode()!=null;
                                    }catch(InvalidRequest ex){
                                      return false;
                                    }
                                }
			/**
			 * Holds no simple fields, only the list of Periods, so it keeps a complex offset
			 * alone.
			 */
			public static class Causas extends ExchangeStructure3 {
                            private int nInitialComplexDefinition;
                            protected Causas(String strName,
                                                                boolean bRepeatable,
                                                                boolean bMandatory) {
                                super(strName, bRepeatable, bMandatory);
                                ExchangeStructure[] complexDefinitions =
                                    new ExchangeStructure[] {new Periods()
                                                           };
                                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                            }

                            public Causas() {
                                // Causas is the only structure in this tree whose no-arg
                                // constructor passes true for bMandatory. It is not repeatable, so
                                // its parent reads it as instance 0.
                                this("causas", false, true);
                                writeArranger(new StructureArrangerNudeImpl2(this));

                            }
                                        /**
                                         * Returns the instance count of the Periods slot; a count
                                         * of zero makes existsPeriods false.
                                         */
                                        public int getPeriodsCount() throws InvalidRequest  {
                                            return  this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                                        }
                                        /**
                                         * Callers keep n in 0..getPeriodsCount()-1; the instance
                                         * read at that position is cast to Periods.
                                         */
                                        public Periods getPeriods(int n) throws InvalidRequest  {
                                            return 

                                                ((Periods)
                                                  this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n));
                                        }
                                        public boolean existsPeriods() {
                                            try{
                                               return getPeriodsCount()>0;
                                            }catch(InvalidRequest ex){
                                              return false;
                                            }
                                        }
				/**
				 * Groups one causa String with its own repeatable list of Period values, so one
				 * causa applies to all the Period entries beneath it.
				 */
				public static class Periods extends ExchangeStructure3 {
                                    private int nInitialSimpleDefinition;
                                    private int nInitialComplexDefinition;
                                    protected Periods(String strName,
                                                                        boolean bRepeatable,
                                                                        boolean bMandatory) {
                                        super(strName, bRepeatable, bMandatory);
                                        ExchangeVariable[] simpleDefinitions =
                                            new ExchangeVariable[] {new ExchangeVariable_String("causa",
                                                                                    "", true)
                                                               };
                                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                        ExchangeStructure[] complexDefinitions =
                                            new ExchangeStructure[] {new Period()
                                                                   };
                                        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

                                    }

                                    public Periods() {
                                        this("periods", true, false);
                                        writeArranger(new StructureArrangerNudeImpl2(this));

                                    }
                                                /**
                                                 * Counts the Period instances under this Periods
                                                 * entry; existsPeriod is false when the count is
                                                 * zero or the read fails.
                                                 */
                                                public int getPeriodCount() throws InvalidRequest  {
                                                    return  this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                                                }
                                                /**
                                                 * Callers keep n below getPeriodCount(); the
                                                 * instance is cast to Period.
                                                 */
                                                public Period getPeriod(int n) throws InvalidRequest  {
                                                    return 

                                                        ((Period)
                                                          this.readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n));
                                                }
                                                public boolean existsPeriod() {
                                                    try{
                                                       return getPeriodCount()>0;
                                                    }catch(InvalidRequest ex){
                                                      return false;
                                                    }
                                                }
                                                /**
                                                 * causa is read with false and returned as an
                                                 * object, so a null value makes existsCausa false.
                                                 */
                                                public String getCausa() throws InvalidRequest  {
                                                    return ((String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
                                                }
                                                public boolean existsCausa() {
                                                    try{
                                                       return getCausa()!=null;
                                                    }catch(InvalidRequest ex){
                                                      return false;
                                                    }
                                                }
				/**
				 * Leaf of the tree, with two simple fields and no children; the no-arg constructor
				 * marks it repeatable.
				 */
				public static class Period extends ExchangeStructure3 {
                                            private int nInitialSimpleDefinition;
                                            protected Period(String strName,
                                                                                boolean bRepeatable,
                                                                                boolean bMandatory) {
                                                super(strName, bRepeatable, bMandatory);
                                                ExchangeVariable[] simpleDefinitions =
                                                    new ExchangeVariable[] {new ExchangeVariable_Long("month",
                                                                                            "", true),
                                                                            new ExchangeVariable_Double("forecast_value",
                                                                                            "", true)
                                                                           };
                                                // month sits at the returned offset plus 0 and
                                                // forecast_value at plus 1. If the call returned 4,
                                                // getMonth reads slot 4 and getForecastValue reads
                                                // slot 5. The order of this array and the getter
                                                // indices must stay in step.
                                                nInitialSimpleDefinition =
                                                        appendSimpleDefinitions(simpleDefinitions);

                                            }

                                            public Period() {
                                                this("period", true, false);
                                                writeArranger(new StructureArrangerNudeImpl2(this));

                                            }
                                                        /**
                                                         * month is read with true and unboxed to a long;
                                                         * existsMonth only checks that this read does not
                                                         * throw.
                                                         */
                                                        public long getMonth() throws InvalidRequest  {
                                                            return ((Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
                                                        }
                                                        public boolean existsMonth() {
                                                            try{
                                                               getMonth();
                                                               return true;
                                                            }catch(InvalidRequest ex){
                                                              return false;
                                                            }
                                                        }
                                                        /**
                                                         * forecast_value is unboxed to a primitive double,
                                                         * and existsForecastValue reports true whenever this
                                                         * read does not throw InvalidRequest.
                                                         */
                                                        public double getForecastValue() throws InvalidRequest  {
                                                            return ((Double)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true)).doubleValue();
                                                        }
                                                        public boolean existsForecastValue() {
                                                            try{
                                                               getForecastValue();
                                                               return true;
                                                            }catch(InvalidRequest ex){
                                                              return false;
                                                            }
                                                        }
                                        }
			        }
			}
		}
   }
}
