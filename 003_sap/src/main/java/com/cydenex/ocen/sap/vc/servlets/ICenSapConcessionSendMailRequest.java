/*
 * Describes the expected shape of a send-mail request as a tree of ExchangeStructure definitions
 * and gives typed getters over it. The root holds one data element. Data holds subject, body and
 * sender strings plus one receivers element, and receivers holds a repeatable receiver with mail,
 * code and id_group. Callers walk down from the root: getData, then getReceivers, then each
 * receiver by index.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This request interface is a servlet HTTP request representation.
 */
public interface ICenSapConcessionSendMailRequest extends Request, IValidable {

	Data getData() throws InvalidRequest;

	class __CenSapConcessionSendMail__ extends ExchangeStructure {

		/**
		 * Start index returned by appendComplexDefinitions; getData adds offset 0 to it to reach
		 * the data definition.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Takes repeatable before mandatory but passes them to super as name, mandatory,
		 * repeatable, so callers of this overload must keep its own order.
		 */
		protected __CenSapConcessionSendMail__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
					
				new Data()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Fixed element name with both flags false, then a StructureArrangerNudeImpl is attached;
		 * definitions come first because this() has to run before anything else.
		 */
		public __CenSapConcessionSendMail__() {

			this("CenSapConcessionSendMail", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public  Data getData() throws InvalidRequest {
			// readInstance(0) takes the first and only instance of the data element.
			return (Data)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	class Data extends ExchangeStructure {

		private int nInitialSimpleDefinition;

		private int nInitialComplexDefinition;

		protected Data(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bMandatory, bRepeatable);

			// getSubject, getBody and getSender read offsets 0, 1 and 2 of this block, so
			// inserting or reordering entries shifts every getter.
			ExchangeVariable[] simpleDefinitions = {

				new ExchangeVariable_String("subject",""),
				new ExchangeVariable_String("body",""),
				new ExchangeVariable_String("sender","", true)};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure[] complexDefinitions = {

				new Receivers()
			};

			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Data() {

			this("data", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Receivers getReceivers() throws InvalidRequest {
			return (Receivers)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public String getSubject() throws InvalidRequest {
			// Example: if appendSimpleDefinitions returned 3, subject sits at
			// simpleDefinitions[3], body at 4 and sender at 5.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		public String getBody() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public String getSender() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public static class Receivers extends ExchangeStructure {

			private int nInitialComplexDefinition;

			protected Receivers(String strName, boolean bRepeatable, boolean bMandatory) {

				super(strName, bMandatory, bRepeatable);

				ExchangeStructure[] complexDefinitions = {

					new Receiver()
				};

				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public Receivers() {

				this("receivers", false, false);

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Number of receiver instances read from the document; indexes for getReceiver run
			 * from 0 to this count minus one.
			 */
			public int getReceiverCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			public  Receiver getReceiver(int nInstance) throws InvalidRequest {
				return (Receiver)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nInstance);
			}

			public static class Receiver extends ExchangeStructure {

				private int nInitialField;

				protected Receiver(String strName, boolean bRepeatable, boolean bMandatory) {

					super(strName, bMandatory, bRepeatable);

					ExchangeVariable[] simpleDefinitions = {

						new ExchangeVariable_String("mail","", true),
						new ExchangeVariable_String("code","", true),
						new ExchangeVariable_String("id_group","", true)};

					// Unlike the other structures here, receiver fields go through appendFields
					// and are read back from the fields array, not simpleDefinitions.
					nInitialField = appendFields(simpleDefinitions);
				}

				public Receiver() {

					// Both flags are true, so the swapped parameter order of the protected
					// constructor makes no difference; this is the only element in the tree built
					// as repeatable.
					this("receiver", true, true);

					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public String getMail() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}
				public String getCode() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 1], false);
				}
				public String getIdGroup() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 2], false);
				}
			}
		}
	}
}
