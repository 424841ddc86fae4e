/*
 * Builds a new ServiceBundle on every get call from the current values of three providers: config,
 * a session obtained through SessionFactory, and storage.
 */
package app.consent;

public final class ServiceBundleProvider
		implements ServiceBundleFactory
{

	public ServiceBundleProvider(InstanceProvider config, InstanceProvider session, InstanceProvider storage) {
		configProvider = config;
		sessionProvider = session;
		storageProvider = storage;
	}

	@Override
	public final ServiceBundle get() {
		return new ServiceBundle((ConsentConfig) this.configProvider.get(),
				((SessionFactory) this.sessionProvider).get(), (Storage) this.storageProvider.get());
	}

	public final Provider configProvider;
	public final Provider sessionProvider;
	public final Provider storageProvider;
}
